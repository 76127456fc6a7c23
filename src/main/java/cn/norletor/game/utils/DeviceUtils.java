/*
 * Answers screen and system-bar size questions for a Context: display width and height, status bar
 * height, whether a navigation bar is shown, and the navigation bar height. Several answers come
 * from hidden platform classes reached by reflection. Each reflective lookup sits in a try block
 * and falls back to a fixed value or to the answer it already has when the lookup fails. The
 * methods share no state.
 */
package cn.norletor.game.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DeviceUtils {

    private static final String logTag = DeviceUtils.class.getSimpleName();

    public static boolean hasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        // The framework bool config_showNavigationBar gives the default answer; getIdentifier
        // returns 0 when that resource is absent, which leaves false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // The qemu.hw.mainkeys system property, read through the hidden SystemProperties.get,
            // overrides the resource: 1 forces false, 0 forces true, and any other value keeps the
            // resource answer. A reflection error is swallowed, which also keeps that answer.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }

    public static int getScreenHeight(Context pContext) {

        WindowManager wm = (WindowManager) pContext
                .getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();

        return height;
    }

    public static int getScreenWidth(Context pContext) {

        WindowManager wm = (WindowManager) pContext
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        return outMetrics.widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            // The internal status_bar_height field holds a resource id, and getDimensionPixelSize
            // turns that id into pixels for the current density.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            Log.d(logTag, "get status bar height fail");
            e.printStackTrace();
            // On any failure the result is 50 * 1.5 truncated to int, which is 75 pixels whatever
            // the screen.
            result = (int) (50 * 1.5);
        }

        return result;

    }

    public static int getNavigationBarHeight(Context context) {
        int result = 0;

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();

        Class<?> c = null;
        try {
            c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            // getRealMetrics fills in the full physical display size. Subtracting the height that
            // getHeight reports gives the height the app does not get; for example, 2340 - 2220 =
            // 120. Any reflection failure leaves 0.
            method.invoke(display, displayMetrics);

            int displayHeight2 = displayMetrics.heightPixels;
            int displayHeight1 = windowManager.getDefaultDisplay().getHeight();
            result = displayHeight2 - displayHeight1;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

}
