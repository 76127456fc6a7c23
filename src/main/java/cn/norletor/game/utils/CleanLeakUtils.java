package cn.norletor.game.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class CleanLeakUtils {
    /**
     * Clears the InputMethodManager's references to views of this context. A null context or a
     * missing manager does nothing.
     */
    public static void clearInputMethodLeaks(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) context.getApplicationContext().getSystemService("input_method");
        if (inputMethodManager == null) {
            return;
        }
        // These fields are read by reflection. A field absent on the running platform throws, the
        // error is printed, and the loop moves to the next name.
        String[] strArr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        for (int i = 0; i < 3; i++) {
            String str = strArr[i];
            try {
                Field declaredField = inputMethodManager.getClass().getDeclaredField(str);
                if (!declaredField.isAccessible()) {
                    declaredField.setAccessible(true);
                }
                Object obj = declaredField.get(inputMethodManager);
                if (obj != null && obj instanceof View) {
                    // A view from another context ends the whole method and leaves later fields
                    // untouched.
                    if (((View) obj).getContext() != context) {
                        return;
                    }
                    // This is reached only for a View whose context is exactly this one.
                    declaredField.set(inputMethodManager, null);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }

    }
    
}
