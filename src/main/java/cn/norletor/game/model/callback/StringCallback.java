/*
 * A minimal callback base whose subclasses must implement success, failure and subscription
 * handling, with no logging, toast or loading hooks of its own. onSuccess routes the JSON reply
 * the way SYStringCallback does: data goes to onReceive, result 2 yields an empty string, a
 * missing data key gives code 601 and unparsable text gives code 600.
 */
package cn.norletor.game.model.callback;

import com.lzy.okgo.model.Response;

import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class StringCallback {

    public abstract void addSelfDisposable(Disposable disposable);

    public abstract void onReceive(String result);

    public abstract void onFailure(int code, String resone);

    /**
     * Nothing is called when the result key is absent, so a subclass waiting on onReceive or
     * onFailure gets neither.
     */
    public void onSuccess(Response response) {
        try {
            String body = (String) response.body();
            JSONObject jo = new JSONObject(body);
            if (jo.has("result")) {
                int result = jo.optInt("result");
                if (jo.has("data")) {
                    if (result == 0) {
                        //处理业务逻辑
                        if (jo.has("data")) {
                            onReceive(jo.optString("data"));
                        } else {
                            onReceive("");
                        }
                    } else if (result == 2) {
                        //code=2 时以空数据回调
                        onReceive("");
                    } else if (result == 103) {
                        // Result 103 is forwarded with its description, as every other non-zero
                        // code other than 2 is.
                        onFailure(result, jo.optString("description"));
                    } else {
                        //处理失败逻辑
                        onFailure(result,jo.optString("description"));
                    }
                } else {
                    onFailure(601, "服务器返回数据有误");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onFailure(600, "数据解析失败！");
        }
    }
}
