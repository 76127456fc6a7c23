package cn.norletor.game.utils;

import android.util.Log;

@Deprecated
public class DEBUG {
    /**
     * Debug log line under the given tag.
     */
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
