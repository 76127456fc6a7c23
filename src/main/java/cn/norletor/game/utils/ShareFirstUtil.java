/*
 * Keeps values that must survive logout in the private SharedPreferences file "share_first". This
 * file is separate from the "share_data" file of ShareDataUtils, so clearing user data leaves
 * these keys in place. Strings, booleans and longs are written with apply, and put and putString
 * are aliases of setString.
 */
package cn.norletor.game.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 与登录用户无关的本地存储（SharedPreferences），退出登录时不清空。
 */
public class ShareFirstUtil {

    private static final String FILE_NAME = "share_first";

    private static SharedPreferences sp(Context context) {
        // getApplicationContext is used, so every caller reaches the same file whatever Context it
        // passes.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, String value) {
        setString(context, key, value);
    }

    public static void setString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        setString(context, key, value);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return sp(context).getString(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return sp(context).getBoolean(key, defaultValue);
    }
}
