/*
 * Checks external storage state.
 */
package cn.norletor.game.mvp.util;

import android.os.Environment;

public class CommonUtil {

    /** 外部存储是否已挂载可用 */
    public static boolean isExternalStorageAvailable() {
        // Only MEDIA_MOUNTED counts, so a read-only mount returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
