/*
 * Converts an OkHttp response body into a value of the requested type. String, JSONObject and
 * JSONArray are built from the whole body text, while other types are streamed through a
 * JsonReader into Convert.fromJson2. convertResponse picks the target type and dispatches to
 * parseClass, parseParameterized or parseType.
 */
package cn.norletor.game.utils.callback;

import cn.norletor.game.utils.Convert;

import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据返回通用的转换类，支持的转换类型如下：
 * 1.String
 * 2.JSONObject
 * 3.JSONArray
 * 4.Class类型，需要为JavaBean
 * 5.ParameterizedType及其他Type类型
 **/
public class JsonConvert<T> implements Converter<T> {
    private Type type;
    private Class rawClass;

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class rawClass) {
        this.rawClass = rawClass;
    }

    /**
     * Returns null when no class is given or the response has no body; the three text types read
     * the body with string(), while any other class is parsed from the stream and the response is
     * closed afterwards.
     */
    private Object parseClass(Response response, Class rawClass) throws IOException, JSONException {
        if (rawClass == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        if (rawClass == String.class) return (T) body.string(); // 如果需要返回字符串，就直接获取字符串
        if (rawClass == JSONObject.class) return (T) new JSONObject(body.string()); // 返回JSONObject
        if (rawClass == JSONArray.class) return (T) new JSONArray(body.string()); // 返回JSONArray
        T t = Convert.fromJson2(jsonReader, rawClass); // 这里使用Gson进行转换
        response.close();
        return t;
    }

    /**
     * Same stream, parse and close steps as parseType, reached for generic types such as
     * List<User>.
     */
    private Object parseParameterized(Response response, ParameterizedType type) {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        T t = Convert.fromJson2(jsonReader, type); // 这里使用Gson进行转换
        response.close();
        return t;
    }

    private Object parseType(Response response, Type type) {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        T t = Convert.fromJson2(jsonReader, type); // 这里使用Gson进行转换
        response.close();
        return t;
    }

    @Override
    public T convertResponse(Response response) throws IOException, JSONException {
        // A rawClass given to the constructor goes straight to parseClass; with neither field set,
        // the type argument of the generic superclass is read and stored, which needs a subclass
        // declared with a type argument.
        if (type == null) {
            if (rawClass == null) {
                Type genType = getClass().getGenericSuperclass();
                this.type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else {
                return (T) parseClass(response, rawClass);
            }
        }

        // Dispatch example: List<User> goes to parseParameterized, User.class or String.class to
        // parseClass, and any other Type to parseType.
        if (type instanceof ParameterizedType) {
            return (T) parseParameterized(response, (ParameterizedType) type);
        } else if (type instanceof Class) {
            return (T) parseClass(response, (Class<?>) type);
        } else {
            return (T) parseType(response, type);
        }
    }
}
