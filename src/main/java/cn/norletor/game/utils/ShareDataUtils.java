/*
 * Stores per-user key-value data in the private SharedPreferences file "share_data", which
 * clearAll empties as a whole. The generic put and get choose the typed SharedPreferences call
 * from the runtime type of the value or the default. The typed setters and getters go straight to
 * one type, and the many set, put, save, read and param variants are aliases of one another. Every
 * write uses apply, so memory changes at once and the disk write happens in the background.
 */
package cn.norletor.game.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户数据的本地存储（SharedPreferences），退出登录时整体清空。
 */
public class ShareDataUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        // getApplicationContext is always used, so any Context passed in reaches the same file.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** 按默认值的类型写入 */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /** 按默认值的类型读取 */
    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T defaultValue) {
        SharedPreferences sp = sp(context);
        Object value;
        // The default's type decides which getter runs, so it must match how the key was stored.
        // For example, a key written as Integer and read with a Long default makes
        // SharedPreferences throw ClassCastException.
        if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = sp.getFloat(key, (Float) defaultValue);
        } else {
            // A null default reads the key as a String. A Double written through put comes back as
            // text, so 2.5 returns "2.5".
            value = sp.getString(key, defaultValue == null ? null : defaultValue.toString());
        }
        // The cast is unchecked: the caller's T must match the getter chosen above, or the
        // ClassCastException appears at the call site.
        return (T) value;
    }

    public static void setParam(Context context, String key, Object value) {
        put(context, key, value);
    }

    public static <T> T getParam(Context context, String key, T defaultValue) {
        return get(context, key, defaultValue);
    }

    public static void setString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        setString(context, key, value);
    }

    public static void saveString(Context context, String key, String value) {
        setString(context, key, value);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return sp(context).getString(key, defaultValue);
    }

    public static void setInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        setInt(context, key, value);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return sp(context).getInt(key, defaultValue);
    }

    public static void setLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        setLong(context, key, value);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return sp(context).getLong(key, defaultValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        setBoolean(context, key, value);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return sp(context).getBoolean(key, defaultValue);
    }

    public static boolean readBoolean(Context context, String key, boolean defaultValue) {
        return getBoolean(context, key, defaultValue);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /** 清空全部数据 */
    public static void clearAll(Context context) {
        // Removes every key in "share_data" only; the file used by ShareFirstUtil is left alone.
        sp(context).edit().clear().apply();
    }

    public static void clear(Context context) {
        clearAll(context);
    }
}
