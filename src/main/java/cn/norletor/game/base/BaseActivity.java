/*
 * Base activity that makes the window title-less with a white status bar before creation, sets the
 * subclass layout and calls initView. Each instance gets a tag under which Rx disposables are
 * grouped and released in onDestroy, along with the loading dialog and any EventBus registration.
 * A permission check answers its single listener either at once or later from
 * onRequestPermissionsResult, matched by request code 0.
 */
package cn.norletor.game.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.norletor.game.R;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.net.DisposableManager;
import cn.norletor.game.utils.statusbar.Eyes;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;

    protected Activity activity;
    protected Context context;

    /**
     * A value of 0 or less skips setContentView so a subclass can set its own content, as
     * BaseHasBindingActivity does.
     */
    protected abstract int getLayoutId();

    protected String tag; // 这个界面的唯一标示

    protected abstract void initView();

    //权限回调监听
    public interface OnRequestPermissionsResultListener {
        public void onResult(boolean isGranted);
    }

    /**
     * Holds only the latest listener; a second checkAndRequestPermissions call before the first
     * result arrives replaces it, so the earlier caller is never answered.
     */
    private OnRequestPermissionsResultListener permissionListener;

    //适配多加监听
    public void checkAndRequestPermissions(String[] permissions, OnRequestPermissionsResultListener listener) {
        this.permissionListener = listener;
        // The loop stops at the first permission not granted. With an empty array result stays 0,
        // which equals PERMISSION_GRANTED, so the listener gets true without any request.
        int result = 0;
        for (String s : permissions) {
            result = ContextCompat.checkSelfPermission(context, s);
            if (result != PackageManager.PERMISSION_GRANTED) {
                break;
            }
        }
        // The whole array is requested, including permissions already granted, with request code 0
        // so that onRequestPermissionsResult routes the answer back to the listener.
        if (result != PackageManager.PERMISSION_GRANTED) {
            //动态申请权限
            ActivityCompat.requestPermissions((Activity) this, permissions, 0);
        } else {
            if (permissionListener != null) {
                permissionListener.onResult(true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this and the status
        // bar colour come before super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        Eyes.setStatusBarColor(this, getResources().getColor(R.color.white));
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        // Keyed by class name and instance identity, so each live instance has its own
        // disposable group.
        tag = this.getClass().getName() + "@" + System.identityHashCode(this);
        // getLayoutId runs once when it returns 0 or less and twice otherwise, so side effects in
        // an implementation would repeat.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
        // Runs after the content is set, so views can be looked up here.
        initView();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left attached to a window that is
        // going away.
        dismissProgressDialog();
        super.onDestroy();
        // Releases every subscription added through addDisposable under this instance's tag.
        DisposableManager.getInstance().dispose(tag);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The first denied result reports false once and returns. An empty grantResults reports
        // false as well.
        if (requestCode == 0) {
            if (grantResults.length == 0) {
                if (permissionListener != null) {
                    permissionListener.onResult(false);
                }
                return;
            }
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    if (permissionListener != null) {
                        permissionListener.onResult(false);
                    }
                    return;
                }
            }
            if (permissionListener != null)
                permissionListener.onResult(true);
        }
    }

    /**
     * The subscription stays alive until onDestroy disposes this tag's group.
     */
    public void addDisposable(Disposable disposable) {
        DisposableManager.getInstance().add(tag, disposable);
    }

    //Dialog关闭
    protected void dismissDialogSafely(Dialog dialog) {
        // A null dialog, a hidden dialog or a finishing or destroyed activity makes this a no-op.
        if (!isActivityInvalid(activity)) {
            if (isDialogShowing(dialog)) {
                dialog.dismiss();
            }
        }
    }


    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    //loading
    public ProgressDialog showLoadingDialog() {
        // A showing dialog is dismissed before the field is replaced, so only one loading dialog
        // is tracked at a time.
        if (activity != null && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog =
                AlertDialogUtil.createLoadingView(context, "加载中...");
        progressDialog.show();
        return progressDialog;
    }

    /**
     * @param message 未使用
     */
    public ProgressDialog showWaitDialog(String message) {
        if (activity != null && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog =
                AlertDialogUtil.createLoginView(context);
        progressDialog.show();
        return progressDialog;
    }

    public void hideKeyboard(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //判断Activity是否销毁或正在销毁
    protected boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isDestroyed() || activity.isFinishing();
    }

    //判断Dialog是否显示
    protected boolean isDialogShowing(Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    //判断Activity是否无效或Dialog正在显示
    protected boolean isActivityInvalidOrDialogShowing(Dialog dialog) {
        // True when a new dialog should not be shown: the activity is gone or the dialog is
        // already up.
        return isActivityInvalid(activity) || isDialogShowing(dialog);
    }
}
