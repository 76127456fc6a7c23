/*
 * Colours an activity's status bar and sets its system UI flags in one step. Both public methods
 * clear translucent status, let the window draw the bar background, set the colour, and then
 * rewrite the decor view's flags. They differ only in the layout flags that extend content under
 * the bar.
 */
package cn.norletor.game.utils.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.ColorUtils;

/**
 * 状态栏着色。浅色背景上用深色图标。
 */
public class Eyes {

    /** 状态栏设为 color，页面内容在状态栏下方 */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        setSystemUiFlags(window, 0, color);
    }

    /** 页面内容延伸到状态栏之下，状态栏设为 color */
    public static void setTranslucentStatus(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        setSystemUiFlags(window, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, color);
    }

    @SuppressWarnings("deprecation")
    private static void setSystemUiFlags(Window window, int layoutFlags, int color) {
        int flags = layoutFlags;
        // Example: opaque white has luminance 1.0, so the light flag is added and the icons turn
        // dark. Any colour with alpha 0 never gets it, even white RGB.
        if (Color.alpha(color) != 0 && ColorUtils.calculateLuminance(color) > 0.5) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // setSystemUiVisibility replaces the whole flag value, so any flags set earlier on the
        // decor view are cleared.
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
