/*
 * Gson-based helpers. fromJson parses one object and parseList one array, and each turns any parse
 * failure into null. The other parse methods are aliases of these two, and toJson serializes.
 */
package cn.norletor.game.mvp.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * gson 解析，解析失败返回 null
 */
public class JsonUtils {

    /**
     * A single Gson with default settings, shared by all methods.
     */
    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            // A null json makes Gson return null, and malformed input throws and is caught below,
            // so a null result can mean either.
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    /** 把 JSON 数组解析为列表 */
    public static <T> List<T> parseList(String json, Class<T> clazz) {
        try {
            JsonElement element = JsonParser.parseString(json);
            // An object or primitive is not a list, so "{}" returns null rather than an empty
            // list, while "[]" gives an empty list.
            if (!element.isJsonArray()) {
                return null;
            }
            JsonArray array = element.getAsJsonArray();
            List<T> list = new ArrayList<>();
            for (JsonElement item : array) {
                // One bad element throws and discards the whole list, so the result is null, never
                // a partial list.
                list.add(gson.fromJson(item, clazz));
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        return parseList(json, clazz);
    }

    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        return parseList(json, clazz);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        return parseList(json, clazz);
    }

    /**
     * No try here, so unlike parsing, serialization errors propagate to the caller.
     */
    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
