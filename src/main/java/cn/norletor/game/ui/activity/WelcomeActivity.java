/*
 * Runs the launch screen. It starts a background fetch of the app name and logo into shared
 * preferences, then after 100 ms opens the login or the main screen, depending on the stored token
 * and user id. mainModel is assigned in getLayoutId, so loadAppInfo depends on that method having
 * run first. Between onStart and onStop the screen listens on EventBus, and an event with what 4
 * clears stored data and returns to login.
 */
package cn.norletor.game.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseActivity;
import cn.norletor.game.base.Dollapplication;
import cn.norletor.game.bean.NewPublicBean;
import cn.norletor.game.bean.event.MessageEvent;
import cn.norletor.game.model.IMainModel;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.model.impel.MainModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.utils.PermissionManager;
import cn.norletor.game.utils.ShareDataUtils;
import cn.norletor.game.utils.ShareFirstUtil;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.UIUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelcomeActivity extends BaseActivity {
    /**
     * Assigned in getLayoutId and null before that runs.
     */
    protected IMainModel mainModel;

    private void navigateOnStart() {
        // A missing token reads as the literal "null", so an absent value and a stored "null" take
        // the same branch below.
        final String token = ShareDataUtils.get(this, "usrToken", "null");
        final long userId = ShareDataUtils.getLong(UIUtils.getAppContext(), "user_id", 0L);
        // The delayed task runs on the main looper, so startActivity and finish are called on the
        // UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                // Either check alone sends the user to login. A token with user id 0, or a user id
                // with no token, does not open MainActivity.
                if ("null".equals(token) || 0 == userId) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // Crash reporting (with this user id) and push start once, before MainActivity.
                    Dollapplication.getInstance().initSdks(userId);
                    startActivity(new Intent(context, MainActivity.class));
                }
                // Runs after either branch, so back navigation never returns to the welcome
                // screen.
                finish();
            }
        }, 100);
    }

    /**
     * A null value is stored as an empty string, never as null.
     */
    private synchronized void saveShareValue(String key, String value) {
        ShareFirstUtil.put(UIUtils.getAppContext(), key, StringUtil.valueOrDefault(value, ""));
    }

    private synchronized void saveAppInfo(NewPublicBean bean) {
        saveShareValue("appName", bean.getAppName());
        saveShareValue("appLogo", bean.getAppLogo());
    }

    /**
     * The subscription is handed to addDisposable through the callback. A response that JsonUtils
     * cannot turn into a NewPublicBean yields null and saves nothing.
     */
    protected void loadAppInfo() {
        this.mainModel.fetchOnlineCount(new SYStringCallback() {

            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            public void onReceive(String s) {
                NewPublicBean bean = JsonUtils.fromJson(s, NewPublicBean.class);
                if (bean != null) {
                    saveAppInfo(bean);
                }
            }
        });
    }

    protected void initView() {
        loadAppInfo();
        navigateOnStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Only what == 4 is handled: all ShareDataUtils preferences are cleared before login
        // opens.
        if (messageEvent.getWhat() == 4) {
            ShareDataUtils.clear(this);
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one, not the launch
        // intent.
        setIntent(intent);
    }

    protected void onStart() {
        super.onStart();
        // Navigation in navigateOnStart does not wait on either callback.
        PermissionManager.getInstance().checkPermissions(this, new PermissionManager.Callback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
            }
        });
        // Registering here and unregistering in onStop keeps the two calls paired across each
        // start and stop.
        EventBus.getDefault().register(this);
    }

    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        this.mainModel = new MainModel();
        return R.layout.activity_welcome;
    }
}
