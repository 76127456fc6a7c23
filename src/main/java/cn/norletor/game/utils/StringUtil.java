/*
 * Null and empty checks for strings, plus helpers that substitute a default; most methods are
 * aliases of isEmpty, orDefault or nullToEmpty.
 */
package cn.norletor.game.utils;

/**
 * 字符串判空与默认值
 */
public class StringUtil {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence str) {
        return isEmpty(str);
    }

    public static boolean isBlank(CharSequence str) {
        // The text is trimmed first, so "  " counts as blank though not as empty. trim drops
        // characters up to U+0020 from both ends.
        return str == null || str.toString().trim().length() == 0;
    }

    /** 为空时返回默认值 */
    public static String orDefault(String str, String defaultValue) {
        // Unlike nullToDefault, an empty string is replaced too, so "" gives defaultValue.
        return isEmpty(str) ? defaultValue : str;
    }

    public static String valueOrDefault(String str, String defaultValue) {
        return orDefault(str, defaultValue);
    }

    public static String getOrDefault(String str, String defaultValue) {
        return orDefault(str, defaultValue);
    }

    public static String defaultIfEmpty(String str, String defaultValue) {
        return orDefault(str, defaultValue);
    }

    /** 为 null 时返回默认值 */
    public static String nullToDefault(String str, String defaultValue) {
        // Only null is replaced; an empty string is returned as it is.
        return str == null ? defaultValue : str;
    }

    /** 为 null 时返回 "" */
    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    public static String safeText(String str) {
        return nullToEmpty(str);
    }

    public static String toSafeString(String str) {
        return nullToEmpty(str);
    }

    public static String toDisplayText(String str) {
        return nullToEmpty(str);
    }

    public static String formatText(String str) {
        return nullToEmpty(str);
    }
}
