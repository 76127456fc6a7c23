/*
 * Converts dp to pixels using the screen density.
 */
package cn.norletor.game.utils;

import android.content.Context;

public class DimenUtils {

    /** dp 转 px */
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5, which
        // truncates to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
