/*
 * Base callback for requests that may show a progress dialog while they run. The activity
 * constructor keeps the host page only through a weak reference, so showLoading can reach it if it
 * still exists and is not finishing, and dismissLoading hides the dialog made there. onSuccess
 * parses the response body as JSON and routes by its integer result field either to the abstract
 * onReceive or to onFailure, which logs and toasts any non-empty reason. Subclasses supply
 * addSelfDisposable for the request's subscription and may override dismissSelfLoad and
 * onRequestFinished, which are empty here.
 */
package cn.norletor.game.model.callback;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import cn.norletor.game.os.Logger;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.UIUtils;

import com.lzy.okgo.model.Response;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会显示加载框的回掉工具类
 */

public abstract class SYDialogCallback {
    public static final String TAG = "SYDialogCallback";
    /**
     * Stays null when built with no activity or a null one, and then showLoading does nothing.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Reused across calls: showLoading makes a new dialog only when this is null or not showing,
     * so repeated starts do not stack dialogs.
     */
    public ProgressDialog progressDialog;

    public SYDialogCallback() {

    }

    /**
     * @param activity 宿主页面，为 null 时不显示加载框
     */
    public SYDialogCallback(Activity activity) {
        if (activity != null) {
            this.activityRef = new WeakReference<>(activity);
        }
    }

    public abstract void addSelfDisposable(Disposable disposable);

    public abstract void onReceive(String result);

    public void dismissSelfLoad() {
    }

    public void onRequestFinished() {
    }

    /**
     * Does nothing when showLoading never made a dialog or the dialog is already hidden.
     */
    public void dismissLoading() {
        Dialog dialog = progressDialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    public void showLoading() {
        // If the activity has been collected or is finishing, no dialog is created.
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity != null) {
            if (!activity.isFinishing()) {
                if (progressDialog == null || !progressDialog.isShowing()) {
                    progressDialog = AlertDialogUtil.createLoadingView(activity, "加载中...");
                    progressDialog.show();
                }
            }
        }
    }


    /**
     * Every failure is logged, but an empty reason stops there. Otherwise the reason is toasted,
     * and any exception from the toast is printed, not passed to the caller.
     */
    public void onFailure(int code, String resone) {
        Logger.infoFormatted("result = {} , msg = {}", code, resone);
        if (StringUtil.isEmpty(resone)) {
            return;
        }
        try {
            UIUtils.showToastMessage(resone);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A body with no result key calls nothing. Examples: {"result":0,"data":{"a":1}} passes the
     * data object's JSON text to onReceive, {"result":0} passes "", and
     * {"result":5,"description":"x"} calls onFailure(5,"x").
     */
    public void onSuccess(Response response) {
        try {
            // The raw cast expects a String body. Text that is not a JSON object throws
            // JSONException, which the catch below handles.
            String body = (String) response.body();
            JSONObject jo = new JSONObject(body);
            if (jo.has("result")) {
                int result = jo.optInt("result");
                if (result == 0) {
                    if (jo.has("data")) {
                        onReceive(jo.optString("data"));
                    } else {
                        onReceive("");
                    }
                } else if (result == 2) {
                    //code=2 时以空数据回调
                    onReceive("");
                } else {
                    onFailure(result, jo.optString("description"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Parse errors are reported with the fixed code 600 and a parse-failure message, which
            // onFailure then toasts.
            onFailure(600, "数据解析失败！");
        }
    }


}
