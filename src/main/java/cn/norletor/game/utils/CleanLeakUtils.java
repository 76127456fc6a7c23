/*
 * Uses reflection to null out whichever of three InputMethodManager fields hold a View created
 * with the given context, so the manager no longer keeps that context reachable.
 */
package cn.norletor.game.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class CleanLeakUtils {
    public static void clearInputMethodLeaks(Context context) {
        if (context == null) {
            return;
        }
        // A null context or a null manager returns with nothing cleared.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getApplicationContext().getSystemService("input_method");
        if (inputMethodManager == null) {
            return;
        }
        String[] fieldNames = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        for (int i = 0; i < 3; i++) {
            String fieldName = fieldNames[i];
            try {
                Field declaredField = inputMethodManager.getClass().getDeclaredField(fieldName);
                if (!declaredField.isAccessible()) {
                    declaredField.setAccessible(true);
                }
                Object value = declaredField.get(inputMethodManager);
                if (value != null && value instanceof View) {
                    // The first View that belongs to another context ends the whole method and
                    // leaves later fields unchecked; null and non-View values are skipped.
                    if (((View) value).getContext() != context) {
                        return;
                    }
                    declaredField.set(inputMethodManager, null);
                }
            } catch (Throwable t) {
                // A field absent on the running platform, or refused access, is printed, and the
                // loop moves on to the next name.
                t.printStackTrace();
            }
        }

    }
    
}
