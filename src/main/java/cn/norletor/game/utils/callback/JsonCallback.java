/*
 * Base response callback that turns each response body into T by handing the resolved target type
 * to a new JsonConvert on every call.
 */
package cn.norletor.game.utils.callback;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

import org.json.JSONException;

/**
 *
 * <p>desc: 请求的回调类，用于处理返回数据为Json</p>
 **/
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Type type;
    private Class rawClass;

    @Override
    public void onStart(Request request) {
        super.onStart(request);
    }

    @Override
    public T convertResponse(Response response) throws IOException, JSONException {
        // The target comes from the type field, else rawClass, else the subclass's type argument;
        // e.g. new JsonCallback<List<User>>(){} resolves List<User> once and stores it in type, so
        // later calls skip the reflection.
        if (type == null) {
            if (rawClass == null) { // 如果对象为空，则尝试获取范型类型解析
                // Requires a subclass declared with a type argument; a raw subclass fails the
                // ParameterizedType cast with a ClassCastException.
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0]; // 获取类的范型类型
                return new JsonConvert<T>(type).convertResponse(response);
            } else // 如果传递过来的对象类型不为空，则使用构造方法中传递过来的
                return new JsonConvert<T>(rawClass).convertResponse(response);
        } else
            return new JsonConvert<T>(type).convertResponse(response);
    }
}
