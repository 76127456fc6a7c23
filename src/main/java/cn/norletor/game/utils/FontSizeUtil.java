/*
 * Returns the display metrics' scaledDensity, the pixel factor for sp units, which includes the
 * user's font scale.
 */
package cn.norletor.game.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class FontSizeUtil {
    public static float getScaledDensity(Resources resources) {
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.scaledDensity;
    }
}
