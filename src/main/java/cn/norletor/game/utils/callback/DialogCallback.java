/*
 * JSON callback that inherits generic response parsing from JsonCallback and wraps each request in
 * an optional progress dialog.
 */
package cn.norletor.game.utils.callback;

import android.app.ProgressDialog;

import com.lzy.okgo.request.base.Request;

public abstract class DialogCallback<T> extends JsonCallback<T> {

    private ProgressDialog progressDialog;

    @Override
    public void onStart(Request request) {
        // Overrides without calling super, so JsonCallback.onStart is not run for these callbacks.
        if (progressDialog != null && !progressDialog.isShowing()) progressDialog.show(); // 开启等待框
    }

    @Override
    public void onFinish() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

}
