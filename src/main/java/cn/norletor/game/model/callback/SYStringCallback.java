/*
 * Base callback for requests that show no dialog of their own. onSuccess parses the JSON body,
 * hands data to the abstract onReceive and sends every other outcome to onFailure. onFailure logs,
 * toasts a non-empty reason and then calls the overridable dismissSelfLoad. Unlike
 * SYDialogCallback, a reply that has a result key but no data key is treated as a failure here.
 */
package cn.norletor.game.model.callback;

import cn.norletor.game.os.Logger;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.UIUtils;

import com.lzy.okgo.model.Response;

import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 带异常处理的通用回调
 */

public abstract class SYStringCallback {
    public static final String TAG = "SYStringCallback";

    public abstract void onReceive(String result);

    public abstract void addSelfDisposable(Disposable disposable);

    public void dismissSelfLoad() {
    }

    /**
     * Unlike SYDialogCallback, this also calls dismissSelfLoad, whether or not the reason is
     * empty. An empty reason skips the toast.
     */
    public void onFailure(int code, String resone) {
        Logger.infoFormatted("result = {} , msg = {}", code, resone);
        if (StringUtil.isEmpty(resone)) {
            dismissSelfLoad();
            return;
        }
        try {
            UIUtils.showToastMessage(resone);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismissSelfLoad();
    }

    /**
     * Examples: {"result":0,"data":"x"} calls onReceive("x"), {"result":2,"data":[]} calls
     * onReceive(""), {"result":0} calls onFailure(601, ...), and
     * {"result":7,"data":1,"description":"d"} calls onFailure(7,"d"). A body with no result key
     * calls nothing.
     */
    public void onSuccess(Response<String> response) {
        try {
            String body = response.body();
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
                    } else {
                        //处理失败逻辑
                        onFailure(result, jo.optString("description"));
                    }
                } else {
                    // The data check comes before the result check, so a missing data key gives
                    // code 601 even when result is 0 or 2.
                    onFailure(601, "服务器返回数据有误");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON is reported as code 600, and onFailure then also runs
            // dismissSelfLoad.
            onFailure(600, "数据解析失败！");
        }
    }
}
