/*
 * Log wrapper with a fixed tag. The formatted variants fill {} placeholders in order through
 * format.
 */
package cn.norletor.game.os;

import android.util.Log;

/**
 * 日志，格式串中的 {} 依次替换为参数
 */
public class Logger {

    private static final String TAG = "Doll";

    public static void info(String msg) {
        // String.valueOf turns a null msg into the text "null".
        Log.i(TAG, String.valueOf(msg));
    }

    public static void infoFormatted(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debugFormat(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void errorFormatted(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    private static String format(String format, Object... args) {
        StringBuilder sb = new StringBuilder();
        int start = 0;
        int i = 0;
        int at;
        // Stops when either the args or the placeholders run out, so extra {} stay literal and
        // extra args are dropped; "a{}b{}" with ("1") gives "a1b{}".
        while (args != null && i < args.length && (at = format.indexOf("{}", start)) >= 0) {
            // Copies format[start, at) before the argument, then skips the two placeholder
            // characters.
            sb.append(format, start, at).append(args[i++]);
            start = at + 2;
        }
        return sb.append(format.substring(start)).toString();
    }
}
