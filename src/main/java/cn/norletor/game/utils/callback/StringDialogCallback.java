/*
 * String request callback that shows an optional progress dialog at request start and hides it
 * when the request finishes.
 */
package cn.norletor.game.utils.callback;

import android.app.ProgressDialog;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.base.Request;

public abstract class StringDialogCallback extends StringCallback {

    private ProgressDialog progressDialog;

    @Override
    public void onStart(Request request) {
        // The isShowing checks keep a dialog already on screen from being shown twice, and the
        // null check skips a missing dialog.
        if (progressDialog != null && !progressDialog.isShowing()) progressDialog.show(); // 开启等待框
    }

    @Override
    public void onFinish() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

}
