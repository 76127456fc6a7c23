/*
 * Parses JSON from a streaming reader into any generic Type with one shared Gson, which the holder
 * class creates on first use.
 */
package cn.norletor.game.utils;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

public class Convert {
    private static Gson getGson() {
        return GsonHolder.gson;
    }

    public static <T> T fromJson2(JsonReader reader, Type type) {
        return getGson().fromJson(reader, type);
    }

    private static class GsonHolder {
        private static Gson gson = new Gson();
    }
}
