/*
 * Shows a user-specific web page in a WebView and runs app downloads that arrive as EventBus
 * messages. initViews binds the views, points OkDownload at a download folder with a one-thread
 * pool, registers a local broadcast receiver and loads the page. onStart and onStop add and remove
 * the EventBus subscription, so messages are handled only while the fragment is started. A
 * download message pauses all other downloads, starts LocalService with the package name and
 * starts or resumes an OkDownload task. DesListener shows progress toasts, launches the installer
 * on finish and reports "N" to the page; the receiver reports "Y".
 */
package cn.norletor.game.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseFragment;
import cn.norletor.game.bean.AndroidInterface;
import cn.norletor.game.bean.NewApkModel;
import cn.norletor.game.bean.UserInfo;
import cn.norletor.game.bean.event.MessageEvent;
import cn.norletor.game.model.IMainModel;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.model.impel.MainModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.os.Logger;
import cn.norletor.game.ui.LocalService;
import cn.norletor.game.utils.ApkUtils;
import cn.norletor.game.utils.DollUrl;
import cn.norletor.game.utils.ShareDataUtils;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.config.IWebPageView;
import cn.norletor.game.utils.config.MyWebChromeClient;
import cn.norletor.game.utils.config.MyWebViewClient;
import cn.norletor.game.utils.listener.LogDownloadListener;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.NumberFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务界面
 */
public class TaskFragment extends BaseFragment implements IWebPageView {

    /**
     * Bound in initViews; clicking this view spins it and reloads the page.
     */
    ImageView loadView;
    WebView webView;
    ProgressBar progressBar;
    protected IMainModel mainModel;
    /**
     * Percent formatter with at least two decimals, used for the progress toasts.
     */
    private NumberFormat percentFormat;
    /**
     * The current download task; replaced by each startDownload call and used in onDestroy to
     * detach DesListener by its tag.
     */
    private DownloadTask downloadTask;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Created once and registered in initViews for "action_type_service"; unregistered in
     * onDestroy.
     */
    private MyBroadcastReceiver receiver;

    /**
     * Must run after initViews has bound webView and progressBar, since it uses both.
     */
    private void initWebView() {
        progressBar.setVisibility(View.VISIBLE);
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false); // 允许加载网络图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load HTTP resources; the setting only exists from Lollipop
            // onward.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新的窗口
        // 排版适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Keeps link navigation inside this WebView; setWebViewClient holds only one client, so
        // the MyWebViewClient set at the end of this method is the one in effect.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url); // 使用当前WebView处理跳转
                return true; // true表示此事件已在此处处理
            }

        });
        // Takes this fragment as its IWebPageView, so updateProgress and showNetworkError below
        // can receive its page-loading callbacks.
        webView.setWebChromeClient(new MyWebChromeClient(this));
        //设置JS处理和Android原生间的交互
        webView.addJavascriptInterface(new AndroidInterface(context), "lyy");
        // Set last, so it becomes the active WebViewClient, replacing the anonymous one above.
        webView.setWebViewClient(new MyWebViewClient(this));
    }

    /**
     * Turns each progress callback into a toast, e.g. a fraction of 0.1234 shows as 12.34% in an
     * English locale.
     */
    private void updateDownloadProgress(Progress progress) {
        switch (progress.status) {
            case Progress.NONE:
                // A NONE task with no bytes yet gives no toast; every other listed status toasts
                // whatever its fraction is.
                if (progress.fraction > 0) {
                    UIUtils.showToastMessage("下载进度为:" + percentFormat.format(progress.fraction));
                }
                break;
            case Progress.WAITING:
            case Progress.LOADING:
            case Progress.PAUSE:
            case Progress.ERROR:
            case Progress.FINISH:
                UIUtils.showToastMessage("下载进度为:" + percentFormat.format(progress.fraction));
                break;
            default:
                break;
        }
    }

    /**
     * Passes the package name to LocalService, which runs alongside the download or launch.
     */
    private void startLocalService(String packageName) {
        Intent intent = new Intent(context, LocalService.class);
        intent.putExtra("packageName", packageName);
        context.startService(intent);
    }

    @Override
    public void updateProgress(int progress) {
        // Null-checked because these callbacks can arrive when the views are not bound.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(progress);
            // At 100 the bar is hidden again; any lower value keeps it visible.
            if (progress == 100) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showNetworkError() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews(View view) {
        // Views are bound before initWebView, which reads progressBar and webView.
        loadView = view.findViewById(R.id.iv_loadview);
        webView = view.findViewById(R.id.webview);
        progressBar = view.findViewById(R.id.pb_progress);

        if (mainModel == null) {
            mainModel = new MainModel();
        }

        // Default-locale percent format: 0.5 formats as 50.00%.
        percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMinimumFractionDigits(2);     // 至少保留两位小数

        String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
        String downloadDirectory = sdcard + "/leyaoyao/downloads/";
        // Shared OkDownload singleton, so the folder and pool size set here apply to every task it
        // runs.
        OkDownload.getInstance().setFolder(downloadDirectory);  // 设置下载文件夹
        // One core thread means tasks queued together run one at a time.
        OkDownload.getInstance().getThreadPool().setCorePoolSize(1); // 同时下载一个任务

        if (localBroadcastManager == null) {
            localBroadcastManager = LocalBroadcastManager.getInstance(context);
        }

        if (receiver == null) {
            receiver = new MyBroadcastReceiver();
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("action_type_service");
        // Registered on every initViews call; the same receiver is removed only once, in
        // onDestroy.
        localBroadcastManager.registerReceiver(receiver, filter);  //注册广播接受者

        initWebView();
        // Appends the stored user id to the server URL, using 0 when no id is saved.
        webView.loadUrl(DollUrl.adServerUrl + ShareDataUtils.getLong(UIUtils.getAppContext(), "user_id", 0L));

        loadView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (webView != null) {
                    // A single 0 to 360 degree turn over 800 ms marks the manual reload.
                    loadView.startAnimation(UIUtils.createRotateAnimation(0, 360, 800));
                    webView.reload();
                }
            }
        });
    }

    /**
     * 通知JS安装状态
     */
    public void notifyInstallStatus(final String installStatus) {
        // The posting thread may not be the UI thread, and the WebView must be driven from the UI
        // thread.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Calls the page's getInstallStatus function with the status in single quotes; the
                // value it returns is ignored.
                webView.evaluateJavascript("javascript:getInstallStatus(\'" + installStatus + "\')",
                        new ValueCallback<String>() {

                            @Override
                            public void onReceiveValue(String value) {

                            }

                        });
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloadTask != null) {
            // Detaches the listener by its tag so a running download stops calling back into this
            // fragment.
            downloadTask.unRegister("DesListener");
        }
        if (localBroadcastManager != null && receiver != null) {
            localBroadcastManager.unregisterReceiver(receiver);  // 取消注册广播接受者
        }
    }

    /**
     * Delivered on the main thread, and only while the fragment is between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getWhat()) {
            // Pauses other downloads, posts message 22 with the same package name, starts the
            // service, then downloads param2 as the APK URL.
            case 20: {
                Logger.info("收到开始下载的消息");
                OkDownload.getInstance().pauseAll();
                MessageEvent messageEvent = MessageEvent.createMessage(22);
                messageEvent.setParam1(event.getParam1());
                EventBus.getDefault().post(messageEvent);
                startLocalService(event.getParam1());
                startDownload(event.getParam1(), event.getParam2());
                break;
            }
            // Same steps as case 20 without a download, for an app that only needs launching.
            case 23: {
                Logger.info("收到直接启动软件的消息");
                OkDownload.getInstance().pauseAll();
                MessageEvent messageEvent = MessageEvent.createMessage(22);
                messageEvent.setParam1(event.getParam1());
                EventBus.getDefault().post(messageEvent);
                startLocalService(event.getParam1());
            }
            break;
            // Same pause, message 22 and service start, with no download of its own.
            case 18: {
                OkDownload.getInstance().pauseAll();
                Logger.info("收到开始安装的消息");
                MessageEvent messageEvent = MessageEvent.createMessage(22);
                messageEvent.setParam1(event.getParam1());
                EventBus.getDefault().post(messageEvent);
                startLocalService(event.getParam1());
            }
            break;
            // Fetches the main menu data and stores the user's coin count; a reply that does not
            // parse into a user leaves the stored value unchanged.
            case 24: {// 获取金币
                mainModel.fetchMainMenu(new SYStringCallback() {
                    @Override
                    public void addSelfDisposable(Disposable disposable) {
                        // Hands the request's Disposable to the base fragment's addDisposable.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onReceive(String data) {
                        UserInfo.DataBean user = JsonUtils.parseObject(data, UserInfo.DataBean.class);
                        if (user != null) {
                            ShareDataUtils.putInt(UIUtils.getAppContext(), "coins", user.getCoins());
                        }
                    }
                });
            }
            break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (webView != null) {
            // Reloads the page each time the fragment becomes visible again, so it shows current
            // state.
            webView.reload();
        }
        // EventBus throws if an object registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Reuses a saved task for the same URL unless its download finished, in which case the task
     * and its file are removed and downloaded fresh.
     */
    public void startDownload(String packageName, String downloadUrl) {
        // Looks up the saved download record keyed by the URL; null means this URL was never
        // queued.
        Progress progress = DownloadManager.getInstance().get(downloadUrl);

        if (progress != null) {
            downloadTask = OkDownload.restore(progress)
                    .register(new DesListener("DesListener"))
                    .register(new LogDownloadListener());
            // A fraction of exactly 1 means complete; e.g. a task paused at 0.4 is kept and
            // resumed instead.
            if (progress.fraction == 1) {
                // 已下载完成的旧任务连同文件一起移除，重新下载
                downloadTask.pause();
                downloadTask.remove(true);
                downloadTask = null;
            }
        } else {
            downloadTask = null;
        }
        if (downloadTask == null) {
            NewApkModel gameInfo = new NewApkModel(packageName, downloadUrl); // 实体类
            GetRequest<File> request = OkGo.<File>get(downloadUrl).headers("aaa", "111").params("bbb", "222");
            // The task is keyed by the URL and saved with the package name as the file name, e.g.
            // "com.example.apk".
            downloadTask = OkDownload.request(gameInfo.getUrl(), request)//
                    .fileName(gameInfo.getPackageName() + ".apk")
                    .extra1(gameInfo)
                    .save()
                    .register(new DesListener("DesListener"))
                    .register(new LogDownloadListener());
        }

        // Only idle, paused or failed tasks are started; a waiting, loading or finished task is
        // left as it is.
        if (downloadTask.progress.status == Progress.NONE || downloadTask.progress.status == Progress.PAUSE || downloadTask.progress.status == Progress.ERROR) {
            downloadTask.start();
        }
    }

    /**
     * Ties a download task's callbacks to this fragment's toasts, installer and page notice.
     */
    private class DesListener extends DownloadListener {

        DesListener(String tag) {
            super(tag);
        }

        @Override
        public void onProgress(Progress progress) {
            updateDownloadProgress(progress);
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            Logger.info("下载完后进行安装++++++++++++++++++++++++++");
            // Opens the installer for the downloaded APK, then tells the page "N".
            ApkUtils.installApk(context, file);
            notifyInstallStatus("N");
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }

    /**
     * Listens on the local broadcast manager for the service action and tells the page "Y".
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // switch on a null String would throw, so intents without an action are dropped first.
            if (intent.getAction() == null) {
                return;
            }
            String action = intent.getAction();
            switch (action) {
                case "action_type_service":
                    notifyInstallStatus("Y");

                    break;
            }
        }

    }
}
