/*
 * Bitmap request callback that shows an optional progress dialog when a request starts and
 * dismisses it when the request finishes.
 */
package cn.norletor.game.utils.callback;

import android.app.ProgressDialog;

import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.request.base.Request;

public abstract class BitmapDialogCallback extends BitmapCallback {

    private ProgressDialog progressDialog;

    @Override
    public void onStart(Request request) {
        // Both hooks check for null and the showing state, so a missing dialog is skipped and show
        // or dismiss is not repeated.
        if (progressDialog != null && !progressDialog.isShowing()) progressDialog.show(); // 开启等待框
    }

    @Override
    public void onFinish() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

}
