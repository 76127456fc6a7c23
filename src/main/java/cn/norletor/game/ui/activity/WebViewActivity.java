/*
 * Hosts a LoadingWebView whose content depends on the "type" extra: 2 loads a URL page and takes
 * its title from the page, 3 shows comma-separated image URLs, and 5 posts data to a URL. Between
 * onStart and onStop the activity receives EventBus MessageEvents on the main thread. These reload
 * the page, open dialogs, route to MainActivity or ChargeActivity, toggle long-press sharing, or
 * start a payment. startPay requests an order from CoinModel and then uses a WeChat request, a
 * mini program, an Alipay H5 page, a jump URL or the Alipay SDK. The mini program and H5 paths
 * store outTradeNo, which onResume checks through queryOrderStatus; a confirmed order clears it
 * and posts event 130, which reloads the page.
 */
package cn.norletor.game.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseActivity;
import cn.norletor.game.base.Dollapplication;
import cn.norletor.game.bean.GetUnifiedorderInfo;
import cn.norletor.game.bean.OrderStatus;
import cn.norletor.game.bean.alipay.PayResult;
import cn.norletor.game.bean.event.MessageEvent;
import cn.norletor.game.model.IWebviewModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.model.impel.CoinModel;
import cn.norletor.game.model.impel.WebviewModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.os.Logger;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.AliPayH5Utils;
import cn.norletor.game.utils.NoDoubleClickUtils;
import cn.norletor.game.utils.ShareDataUtils;
import cn.norletor.game.utils.ShareFirstUtil;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.ToWebViewUtils;
import cn.norletor.game.utils.ToastUtils;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.view.LoadingWebView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewActivity extends BaseActivity {
    LoadingWebView webView;
    TextView titleView;
    ImageView rightImage;
    ViewGroup aliPayParent;
    /**
     * The display mode from the intent. initView handles 2, 3 and 5 and loads nothing for any
     * other value.
     */
    private int type;
    private String url;
    private String title;
    /**
     * The picture for the share-check dialog. When it is empty, the right image button is hidden
     * and has no click listener.
     */
    private String endPicture;
    /**
     * Created on first use in payAliPay and reused afterwards, so the background Alipay call holds
     * the activity only weakly.
     */
    private WeakReference activityRef;
    /**
     * Flipped by each event 81. While true, a long press on the page opens the share-check dialog.
     */
    private volatile boolean toggled = false;
    /**
     * The single current dialog. showDialog returns early while it is showing, so only one dialog
     * is shown at a time.
     */
    private Dialog dialog;
    /**
     * The order number of a payment handed to a mini program or an Alipay H5 page. While non-null,
     * each onResume queries its status.
     */
    private String outTradeNo;

    /**
     * Does nothing without an outTradeNo. outTradeNo is cleared once the order is reported paid.
     */
    private void queryOrderStatus(boolean isRetry) {
        if (outTradeNo == null) {
            return;
        }
        // transferCoins asks the server about the stored order. A response that fails to parse, or
        // whose ok is null or false, counts as not yet paid.
        new CoinModel().transferCoins(outTradeNo, new SYDialogCallback() {
            @Override
            public void addSelfDisposable(Disposable d) {
                WebViewActivity.this.addDisposable(d);
            }

            @Override
            public void onReceive(String response) {
                OrderStatus orderStatus = JsonUtils.fromJson(response, OrderStatus.class);
                if (orderStatus == null || orderStatus.getOk() == null || !orderStatus.getOk()) {
                    // query once more after two seconds
                    if (!isRetry) {
                        // A failed first answer is retried once, two seconds later on the main
                        // thread. The retry passes isRetry true, so it never schedules a third
                        // query.
                        Observable.timer(2, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> {
                                    retry(aLong);
                                });
                    }
                } else {
                    // outTradeNo is cleared before posting so that later onResume calls do not
                    // query the same order again. onMessageEvent handles event 130 by calling
                    // reload().
                    outTradeNo = null;
                    EventBus.getDefault().post(MessageEvent.createMessage(130));
                    ToastUtils.showToast(WebViewActivity.this, "支付成功");
                }
            }

            private void retry(Long aLong) {
                queryOrderStatus(true);
            }
        });
    }

    void reload() {
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * Asks the model for a share image URL and passes a non-empty response to showDialog(2, ...);
     * an empty response shows nothing.
     */
    private void showShareImage() {
        model.fetchWebviewConfig(new SYDialogCallback(activity) {
            @Override
            public void addSelfDisposable(Disposable d) {
                WebViewActivity.this.addDisposable(d);
            }

            @Override
            public void onReceive(String response) {
                if (!StringUtil.isEmpty(response)) {
                    Logger.info("shareImgUrl=" + response);
                    showDialog(2, response);
                }
            }
        });
    }

    // 1: check share picture, 2: share image, 3 and 4: group task dialogs
    protected void showDialog(int type, Object mParams) {
        if (activity != null) {
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            switch (type) {
                case 1:
                    dialog = AlertDialogUtil.createWebCheckShareDialog(context, endPicture);
                    break;
                case 2:
                    // Both buttons of the share dialog call fetchAndReload, so either choice
                    // refreshes the page.
                    dialog = AlertDialogUtil.createToyShareTaskDialog(context, (String) mParams, new AlertDialogUtil.DialogTwoListener() {
                        @Override
                        public void onClickLeft() {
                            fetchAndReload();
                        }

                        @Override
                        public void onClickRight() {
                            fetchAndReload();
                        }
                    });
                    break;
                case 3:
                    // Types 3 and 4 build the same group task dialog and differ only in the
                    // boolean flag; their button callbacks do nothing here.
                    dialog = AlertDialogUtil.createToyGroupTaskDialog(context, (String) mParams, true, new AlertDialogUtil.DialogTwoListener() {
                        @Override
                        public void onClickLeft() {

                        }

                        @Override
                        public void onClickRight() {

                        }
                    });
                    break;
                case 4:
                    dialog = AlertDialogUtil.createToyGroupTaskDialog(context, (String) mParams, false, new AlertDialogUtil.DialogTwoListener() {
                        @Override
                        public void onClickLeft() {

                        }

                        @Override
                        public void onClickRight() {

                        }
                    });
                    break;
            }

            // No dialog is shown while the activity is finishing.
            if (dialog != null) {
                if (!activity.isFinishing()) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * Sends the title bar's left button through onBackPressed, so it steps back in web history
     * before leaving.
     */
    void back(View view) {
        onBackPressed();
    }

    /**
     * Created only for type 2 pages with a non-empty URL; fetchAndReload returns early while it is
     * null.
     */
    private IWebviewModel model = null;

    @Override
    protected void initView() {
        findViewById(R.id.left_button).setOnClickListener(this::back);
        aliPayParent = (ViewGroup) findViewById(R.id.ali_pay_parent);
        rightImage = (ImageView) findViewById(R.id.iv_right);
        webView = (LoadingWebView) findViewById(R.id.webview);
        titleView = (TextView) findViewById(R.id.center_button);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        endPicture = intent.getStringExtra("endPicture");
        if (StringUtil.isEmpty(endPicture)) {
            rightImage.setVisibility(View.GONE);
        } else {
            rightImage.setVisibility(View.VISIBLE);
            rightImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoDoubleClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    showDialog(1, null);
                }
            });
        }
        webView.initProgressBar();
        // For type 2, the page is loaded, an error page closes the activity, and any non-empty
        // page title replaces the title bar text.
        if (type == 2) {
            if (!StringUtil.isEmpty(url)) {
                webView.loadPage(url);
                webView.setOnErrorPageListener(new LoadingWebView.OnErrorPageListener() {
                    @Override
                    public void onErrorPage() {
                        finish();
                    }
                });
                webView.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        if (toggled) {
                            showDialog(1, null);
                        }
                        // Returning false leaves the long press unconsumed, so the web view's
                        // default long-press handling still runs.
                        return false;
                    }
                });
                model = new WebviewModel();
            }
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    if (titleView != null && !StringUtil.isEmpty(title)) {
                        titleView.setText(title);
                    }
                }
            });
        } else if (type == 3) {
            titleView.setText(title);
            if (!StringUtil.isEmpty(url)) {
                // Type 3 treats url as a comma-separated list, so "a.jpg,b.jpg" loads two images.
                webView.loadImages(url.split(","));
            }
        } else if (type == 5) {
            titleView.setText(title);
            String postData = intent.getStringExtra("postData");
            // Type 5 sends the "postData" extra as the POST body, encoded with the platform
            // default charset by getBytes().
            webView.postUrl(url, postData.getBytes());
        }

    }

    /**
     * Reloads the current page once the model's URL fetch answers. The response content is not
     * used.
     */
    private void fetchAndReload() {
        if (model == null) {
            return;
        }
        model.fetchWebviewUrl(new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable d) {
                WebViewActivity.this.addDisposable(d);
            }

            @Override
            public void onReceive(String response) {
                if (webView != null) {
                    webView.reload();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, and only while registered between
     * onStart and onStop. Events 2 and 130 both reload. Event 129 and the "#/recharge" route open
     * ChargeActivity with request code 21, and onActivityResult answers that code with a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getWhat()) {
            case 2:
                reload();
                break;
            case 6:
                fetchAndReload();
                break;
            case 99:
                showDialog(3, event.getParam1());
                break;
            case 128:
                showDialog(4, event.getParam1());
                break;
            case 129:
                startActivityForResult(new Intent(context, ChargeActivity.class), 21);
                break;
            case 98:
                // Event 98 carries a hash route. "#/", "#/me" and "#/home" return to MainActivity
                // and close this page. "#/giftList" also posts event 40 first. Unmatched routes do
                // nothing.
                String eventUrl = event.getParam1();
                switch (eventUrl) {
                    case "#/":
                    case "#/me":
                    case "#/home":
                        startActivity(new Intent(context, MainActivity.class));
                        finish();
                        break;
                    case "#/giftList":
                        EventBus.getDefault().post(MessageEvent.createMessage(40));
                        startActivity(new Intent(context, MainActivity.class));
                        finish();
                        break;
                    case "#/shareImg":
                        showShareImage();
                        break;
                    case "#/recharge":
                        Intent intent1 = new Intent(context, ChargeActivity.class);
                        startActivityForResult(intent1, 21);
                        break;
                }
                break;
            case 132:
                // Event 132 carries the pay type as a Long, which is narrowed to int for startPay.
                Long payType = event.getLongParam();
                startPay(payType.intValue());
                break;
            case 130:
                reload();
                break;
            case 81:
                // Each event 81 flips the flag, so two such events in a row restore the previous
                // state.
                toggled = !toggled;
                break;
        }
    }

    /**
     * Creates an order with exchangeCoins, passing 4, the pay type, and the saved "tradeTypeSave"
     * preference (default "A"). A null parsed bean does nothing. A WeChat order stops with a toast
     * when the WeChat app is missing. Otherwise a non-null mpGh launches a mini program and stores
     * outTradeNo, and without it sendWechatPay calls the SDK directly. Every other trade type uses
     * the Alipay H5 page when present, also storing outTradeNo; otherwise it uses the jump id as a
     * URL, and finally the Alipay SDK with the order parameters.
     */
    private void startPay(int payType) {
        new CoinModel().exchangeCoins(4, payType,
                ShareFirstUtil.getString(UIUtils.getAppContext(), "tradeTypeSave", "A"), new SYDialogCallback(activity) {
                    @Override
                    public void addSelfDisposable(Disposable d) {
                        WebViewActivity.this.addDisposable(d);
                    }

                    @Override
                    public void onReceive(String response) {
                        GetUnifiedorderInfo.DataBean bean = JsonUtils.fromJson(response, GetUnifiedorderInfo.DataBean.class);

                        if (bean != null) {
                            if ("wechat".equals(bean.getTradeType())) {
                                IWXAPI api = Dollapplication.getWxApi(WebViewActivity.this.activity, ShareDataUtils.getString(WebViewActivity.this.activity, "weixinAppId", ""));
                                boolean b = api.isWXAppInstalled();
                                if (!b) {
                                    ToastUtils.showToast(WebViewActivity.this.activity, "您还未安装微信客户端");
                                    return;
                                }
                            }
                            if ("wechat".equals(bean.getTradeType())) {
                                if (bean.getMpGh() != null) {
                                    WebViewActivity.this.outTradeNo = bean.getOutTradeNo();
                                    ToWebViewUtils.launchMiniProgram(WebViewActivity.this.activity, bean);
                                } else {
                                    sendWechatPay(bean);
                                }
                            } else {
                                String ali_h5 = bean.getWapAlipayHtml();
                                if (ali_h5 != null) {
                                    WebViewActivity.this.outTradeNo = bean.getOutTradeNo();
                                    AliPayH5Utils.loadPayPage(WebViewActivity.this, aliPayParent, ali_h5);
                                } else {
                                    String url = bean.getJumpId();
                                    if (url != null) {
                                        ToWebViewUtils.startPayBack(WebViewActivity.this.activity, url);
                                    } else {
                                        payAliPay(bean.getOrderParam());
                                    }
                                }

                            }
                        }
                    }
                });
    }

    /**
     * Copies the server-supplied order fields and signature into a PayReq, with packageValue fixed
     * to "Sign=WXPay". The boolean returned by sendReq is only logged.
     */
    private void sendWechatPay(GetUnifiedorderInfo.DataBean bean) {
        IWXAPI mIwxapi = null;
        PayReq req = new PayReq();
        req.appId = bean.getAppId();
        req.partnerId = bean.getPartnerId();
        req.prepayId = bean.getPrepayId();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = bean.getNonceStr();
        req.timeStamp = bean.getTimeStamp();
        req.sign = bean.getSign();
        mIwxapi = Dollapplication.getWxApi(this, bean.getAppId());
        boolean ret = mIwxapi.sendReq(req);
        Logger.info("liming :" + ret);
    }

    /**
     * The Observable runs payV2 on an io thread, keeping it off the main thread. The call is
     * skipped when the weak reference has been cleared. A result status of "9000" posts event 130
     * from that background thread, and ThreadMode.MAIN in onMessageEvent delivers it on the main
     * thread.
     */
    private void payAliPay(String orderParam) {
        if (activityRef == null) {
            activityRef = new WeakReference(activity);
        }
        Observable.fromArray(new String[]{orderParam})
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .onTerminateDetach()
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        WebViewActivity.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        if (activityRef.get() != null) {
                            PayTask alipay = new PayTask((Activity) activityRef.get());
                            Map<String, String> result = alipay.payV2(s, true);
                            PayResult payResult = new PayResult(result);
                            String resultStatus = payResult.getResultStatus();
                            Logger.info("resultStatus=" + resultStatus);
                            if (TextUtils.equals(resultStatus, "9000")) {
                                EventBus.getDefault().post(MessageEvent.createMessage(130));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 21 is used for both ChargeActivity launches, so returning from charging
        // reloads the page whatever the result code.
        if (requestCode == 21) {
            Logger.info("webview     to   charge");
            if (webView != null) {
                webView.reload();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web history; the activity closes only when there is no page to go
        // back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy. The web view's cache and history are
        // then cleared and its child views removed. Unregistering behind isRegistered does nothing
        // when onStop has already unregistered.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        if (webView != null) {
            webView.clearCacheAndHistory();
            webView.removeAllViews();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checks any pending order each time the activity resumes, for example after returning
        // from the mini program or H5 payment that set outTradeNo.
        queryOrderStatus(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The activity registers for events only while started; onStop undoes this, so events
        // arriving while it is stopped are not delivered here.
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
}
