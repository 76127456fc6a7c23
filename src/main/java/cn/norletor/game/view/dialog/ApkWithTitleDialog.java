/*
 * Shows an update prompt with a title and text, plus buttons to download an APK through
 * ApkDownloader, open the download URL, install the result, or cancel. Download progress is
 * polled: startCountdown fires a one-second timer whose completion calls
 * updateDownloadState(true), which reads the downloader's status and starts the timer again while
 * the download is still running. The loop ends on success (status 3), which shows the install
 * button and installs automatically. It also ends on pause (2), on error (4) or on a negative
 * status. initView checks the state once with doDownload false, so a finished download is offered
 * but not installed automatically.
 */
package cn.norletor.game.view.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.norletor.game.R;
import cn.norletor.game.bean.event.MessageEvent;
import cn.norletor.game.ui.activity.MainActivity;
import cn.norletor.game.utils.ApkDownloader;
import cn.norletor.game.utils.ToastUtils;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.DeviceUtils;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.lifecycle.SessionLifeCycleOptions;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 带标题带下载功能版本更新dialog
 */
public class ApkWithTitleDialog extends BaseDialog implements View.OnClickListener {
    String content;
    String title;
    TextView contentView;
    TextView titleView;
    TextView downloadBtn;
    TextView cancelBtn;
    private View installDivider;
    private View installBtn;
    /**
     * The value 1 turns the cancel button into a customer service entry that keeps the dialog
     * open; any other value makes it a plain cancel.
     */
    private int type;
    private final ApkDownloader downloader;
    /**
     * Static, so every instance shares it: starting a countdown in one dialog disposes the one
     * running in another.
     */
    private static Disposable countdownDisposable;
    View cancelDivider;

    /**
     * Only stores the arguments and builds the downloader; the views are bound and filled in
     * initView.
     */
    public ApkWithTitleDialog(Context context, String title, String content, int type, String apkDownloadUrl) {
        super(context, R.style.dialog1);
        this.title = title;
        this.type = type;
        this.content = content;
        downloader = new ApkDownloader(context, apkDownloadUrl);
    }

    /**
     * Observable.timer emits a single 0L before completing; this value is ignored and the work
     * happens on completion.
     */
    private static void onTick(Long aLong) {

    }

    private static void onError(Throwable throwable) {
        throwable.printStackTrace();
    }

    private void onCountdownFinish() {
        updateDownloadState(true);
    }

    /**
     * Disposing the previous timer first keeps at most one poll pending. The install controls stay
     * hidden while a download runs and reappear when status 3 is read.
     */
    private void startCountdown() {
        if (null != countdownDisposable && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        installBtn.setVisibility(View.GONE);
        installDivider.setVisibility(View.GONE);
        // The timer waits on the io scheduler but delivers on the main thread, so
        // updateDownloadState can touch views.
        countdownDisposable = Observable.timer(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(disposable -> {
                    onTick(disposable);
                }, e -> {
                    onError(e);
                }, () -> {
                    onCountdownFinish();
                });
    }

    private void updateDownloadState(boolean doDownload) {
        int downloadStatus = downloader.getDownloadStatus();
        // A negative status leaves the button text unchanged and stops polling.
        if (downloadStatus < 0) {
            return;
        }
        if (downloadStatus == 3) {
            downloadBtn.setText("下载成功\n(点击重新下载)");
            installBtn.setVisibility(View.VISIBLE);
            installDivider.setVisibility(View.VISIBLE);
            // Only a poll, where doDownload is true, installs automatically; the first check from
            // initView only shows the install button.
            if (doDownload) {
                ToastUtils.showToast(context, "新版本下载成功，跳转安装");
                downloader.installApk();
            }
        } else if (downloadStatus == 2) {
            downloadBtn.setText("已暂停\n(点击重新开始下载)");
            ToastUtils.showToast(context, "已暂停");
        } else if (downloadStatus == 4) {
            downloadBtn.setText("下载错误\n(点击重新下载)");
            ToastUtils.showToast(context, "下载错误");
        } else {
            downloadBtn.setText("下载中...");
            startCountdown();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.apk_layout_pop_onebtn_and_title;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void initView() {
        findViewById(R.id.view_btn).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.download_btn).setOnClickListener(this);
        cancelBtn = findViewById(R.id.cancel);
        cancelDivider = findViewById(R.id.cancel_divider);
        downloadBtn = findViewById(R.id.download_btn);
        contentView = findViewById(R.id.tv_content);
        titleView = findViewById(R.id.tv_title);
        installDivider = findViewById(R.id.install_divider);
        installBtn = findViewById(R.id.install);
        installBtn.setOnClickListener(this);
        Window window = getWindow();
        WindowManager.LayoutParams wml = getWindow().getAttributes();
        wml.width = DeviceUtils.getScreenWidth(UIUtils.getAppContext()) - UIUtils.dpToPx(40);
        wml.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wml.gravity = Gravity.CENTER;
        window.setAttributes(wml);
        setTitle(title);
        setContent(content);

        if (type == 1) {
            cancelBtn.setText("联系客服");
        } else {
            cancelBtn.setText("取消");
        }

        installBtn.setVisibility(View.GONE);
        installDivider.setVisibility(View.GONE);
        // If a download is already running when the dialog opens, this resumes polling.
        updateDownloadState(false);
    }


    /**
     * The views exist only after initView, so calls made before onCreate are ignored, and the
     * constructor values are applied in initView instead.
     */
    public void setContent(String title){
        if (contentView!=null) {
            contentView.setText(title);
        }
    }
    public void setTitle(String title){
        if (titleView!=null) {
            titleView.setText(title);
        }
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if (type == 1) {
                    //在线客服
                    if (context instanceof MainActivity) {
                            EventBus.getDefault().post(MessageEvent.createMessage(33));
                    } else {
                        ConsultSource source = new ConsultSource(null,"首页",null);
                        SessionLifeCycleOptions options = new SessionLifeCycleOptions();
                        options.setCanCloseSession(true)
                                .setCanQuitQueue(true)
                                .setQuitQueuePrompt("确认退出么");
                        source.sessionLifeCycleOptions = options;
                        Unicorn.openServiceActivity(context, "抓娃娃在线客服", source);
                    }
                } else {
                    dismiss();
                }
                break;
            case R.id.download_btn:
                int sdkVer = Build.VERSION.SDK_INT;
                // From API 29 (Q) the download starts without WRITE_EXTERNAL_STORAGE; below that
                // the permission is checked first.
                if (sdkVer >= Build.VERSION_CODES.Q)
                {
                    downloader.download();
                    downloadBtn.setText("下载中...");
                }
                else
                {
                    if (!AndPermission.hasPermission(context,Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    {
                        // On grant the download starts and polling begins. On denial nothing
                        // happens and the button text stays the same. The callback's type
                        // parameter is the request code, not the field.
                        AndPermission.with(context).requestCode(200).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int type, @NonNull List<String> grantPermissions) {
                                downloader.download();
                                downloadBtn.setText("下载中...");
                                startCountdown();
                            }

                            @Override
                            public void onFailed(int type, @NonNull List<String> deniedPermissions) {

                            }

                        }).start();
                        // The grant callback starts the polling, so this click returns here.
                        return;
                    }
                    else
                    {
                        downloader.download();
                        downloadBtn.setText("下载中...");
                    }
                }
                // Both direct download starts reach this point, and it begins polling.
                startCountdown();
                break;
            case R.id.view_btn:
                downloader.openDownloadUrl();
                break;
            case R.id.install:
                // The install button is visible only after status 3 has been read.
                downloader.installApk();
                break;
        }
    }
}
