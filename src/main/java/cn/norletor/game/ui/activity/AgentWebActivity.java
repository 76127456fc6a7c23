/*
 * Hosts a web page in an AgentWeb view, titled from the "title" extra and then from each non-empty
 * page title, and exposes an AndroidInterface object to the page's JavaScript under the name
 * "lyy". While the activity is started it receives EventBus MessageEvents on the main thread, and
 * their codes choose among reloading the page, fetching config and reloading, starting a coin
 * payment, showing a dialog, or routing by a hash path. A payment first calls exchangeCoins, then
 * branches by the returned order data to WeChat app pay, a WeChat mini program, an H5 Alipay page
 * shown in container, a jump page, or the Alipay SDK. The mini program and H5 branches store
 * outTradeNo, and each onResume checks that order, retrying once after two seconds. A successful
 * payment posts event 130, which this activity handles by reloading the page.
 */
package cn.norletor.game.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseHasBindingActivity;
import cn.norletor.game.base.Dollapplication;
import cn.norletor.game.bean.AndroidInterface;
import cn.norletor.game.bean.GetUnifiedorderInfo;
import cn.norletor.game.bean.OrderStatus;
import cn.norletor.game.bean.alipay.PayResult;
import cn.norletor.game.bean.event.MessageEvent;
import cn.norletor.game.databinding.AgentWebActivityBinding;
import cn.norletor.game.model.IWebviewModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.model.impel.CoinModel;
import cn.norletor.game.model.impel.MainModel;
import cn.norletor.game.model.impel.WebviewModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.os.Logger;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.AliPayH5Utils;
import cn.norletor.game.utils.ShareDataUtils;
import cn.norletor.game.utils.ShareFirstUtil;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.ToWebViewUtils;
import cn.norletor.game.utils.ToastUtils;
import cn.norletor.game.utils.UIUtils;

import com.alipay.sdk.app.PayTask;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.WebChromeClient;
import com.tencent.mm.opensdk.modelpay.PayReq;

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

/**
 * The views are taken from the binding in initBinding and are used afterwards by initView, the
 * payment branches and the dialogs.
 */
public class AgentWebActivity extends BaseHasBindingActivity<AgentWebActivityBinding> {
    /**
     * Parent layout into which AgentWeb inserts its WebView.
     */
    LinearLayout webParent;
    TextView titleView;
    /**
     * Holds the H5 Alipay page that AliPayH5Utils loads, separate from the main web view.
     */
    ViewGroup container;
    private AgentWeb agentWeb;
    /**
     * Created on the first SDK Alipay payment and read on an io thread, so the blocking pay call
     * holds the activity only weakly and skips paying once it is collected.
     */
    private WeakReference activityRef;
    private Dialog dialog;
    /**
     * outTradeNo is set only by the mini program and H5 Alipay branches and is cleared when
     * polling sees success; while it is non-null, every onResume queries the order.
     */
    private String title, url, outTradeNo;
    /**
     * Created lazily and then shared by fetchModelAndReload and requestShareImage.
     */
    private IWebviewModel webviewModel = null;

    @Override
    protected void initBinding() {
        binding = AgentWebActivityBinding.inflate(getLayoutInflater());
        container = binding.aliPayParent;
        titleView = binding.topBinding.centerButton;
        webParent = binding.webViewContainer;
        // Only the left top-bar button is wired; onClick routes it to the same path as the system
        // back key.
        binding.topBinding.leftButton.setOnClickListener(this::onClick);
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        // A missing title becomes empty so setText shows nothing until the page reports its own
        // title.
        if (title == null) {
            title = "";
        }
        url = getIntent().getStringExtra("url");
        titleView.setText(title);
        // The WebView fills webParent (-1 is MATCH_PARENT for both sizes); a non-empty title
        // received from the page replaces the intent title.
        agentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(webParent, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()//使用默认进度条
                .setWebChromeClient(new WebChromeClient(){
                    @Override
                    public void onReceivedTitle(WebView view, String text) {
                        super.onReceivedTitle(view, text);
                        if (!StringUtil.isEmpty(text)) {
                            titleView.setText(text);
                        }
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);
        // The bridge object is added after go(url), so page scripts reach the native side under
        // the name "lyy".
        agentWeb.getJsInterfaceHolder().addJavaObject("lyy", new AndroidInterface(this));
        AgentWebConfig.DEBUG = true;
    }

    @Override
    public void onBackPressed() {
        // agentWeb.back() steps back in web history when it can; only when there is no page to
        // return to does the activity's own back handling run.
        if (!agentWeb.back()) {
            super.onBackPressed();
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.left_button) {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down before the activity's own destroy logic runs.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    /**
     * Events arrive only between onStart and onStop, when the activity is registered, and are
     * delivered on the UI thread so that view and dialog calls can run directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getWhat()) {
            // Codes 130 and 2 both reload the current page; 130 is also posted here after a
            // successful payment.
            case 130:
            case 2:
                reloadWeb();
                break;
            case 6:
                fetchModelAndReload();
                break;
            case 132:
                // The event's long parameter is narrowed with intValue and passed to exchangeCoins
                // as the price.
                payOrder(messageEvent.getLongParam().intValue());
                break;
            case 99:
                showDialog(3, messageEvent.getParam1());
                break;
            case 98:
                // Code 98 carries a hash route in param1; the home-style routes start MainActivity
                // and finish this screen.
                switch (messageEvent.getParam1()) {
                    case "#/me":
                    case "#/home":
                    case "#/":
                        startActivity(new Intent(context, MainActivity.class));
                        finish();
                        break;
                    case "#/shareImg":
                        requestShareImage();
                        break;
                    case "#/recharge":
                        startActivityForResult(new Intent(context, ChargeActivity.class), 21);
                        break;
                    case "#/giftList":
                        // Event 40 is posted 100 ms later through webParent's handler, after
                        // MainActivity has been started and this activity has begun finishing.
                        webParent.postDelayed(()->{
                            postRefreshEvent();
                        },100);
                        startActivity(new Intent(context, MainActivity.class));
                        finish();
                        break;
                    case "#/pushSetting":
                        startActivity(new Intent(context, SettingActivity.class));
                        break;
                    default:
                        // Any other route starting with "#/mini" is forwarded with the "#/"
                        // removed, so "#/mini/x" becomes "mini/x"; all other routes are ignored.
                        if (messageEvent.getParam1().startsWith("#/mini")) {
                            ToWebViewUtils.handleRoute(activity, new MainModel(), messageEvent.getParam1().substring(2));
                        }
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * This does nothing if AgentWeb has not been created yet.
     */
    void reloadWeb(){
        if (agentWeb != null) {
            agentWeb.getUrlLoader().reload();
        }
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
        // Each resume, including a return from a mini program or the H5 pay page, checks any
        // pending order; with no outTradeNo this is a no-op.
        pollOrderStatus(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard keeps a repeated onStart from registering twice, which EventBus would reject.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * At most one dialog shown through this method is open at a time: the call returns early while
     * dialog is still showing, and also when there is no activity.
     */
    protected void showDialog(int type, Object msg) {
        if (activity == null) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        switch (type) {
            case 2:
                // Type 2 is the share dialog; either button refetches the web config and reloads
                // the page.
                dialog = AlertDialogUtil.createToyShareTaskDialog(context, (String) msg, new AlertDialogUtil.DialogTwoListener() {
                    @Override
                    public void onClickLeft() {
                        fetchModelAndReload();
                    }

                    @Override
                    public void onClickRight() {
                        fetchModelAndReload();
                    }
                });
                break;
            case 3:
                // Types 3 and 4 build the same group-task dialog and differ only in the boolean
                // flag passed to it.
                dialog = AlertDialogUtil.createToyGroupTaskDialog(context, (String) msg, true, new AlertDialogUtil.DialogTwoListener() {
                    @Override
                    public void onClickLeft() {

                    }

                    @Override
                    public void onClickRight() {

                    }
                });
                break;
            case 4:
                dialog = AlertDialogUtil.createToyGroupTaskDialog(context, (String) msg, false, new AlertDialogUtil.DialogTwoListener() {
                    @Override
                    public void onClickLeft() {

                    }

                    @Override
                    public void onClickRight() {

                    }
                });
                break;
        }
        // A dialog is not shown while the activity is finishing.
        if (dialog != null && !activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * The received value is not used; reloadWeb reloads whatever page is currently loaded.
     */
    private void fetchModelAndReload(){
        if (webviewModel == null) {
            webviewModel = new WebviewModel();
        }
        webviewModel.fetchWebviewUrl(new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onReceive(String value) {
                reloadWeb();
            }
        });
    }

    private void payOrder(int price) {
        // The trade type comes from the "tradeTypeSave" preference, with "A" when it is unset; the
        // response body is the unified-order JSON parsed below.
        new CoinModel().exchangeCoins(4, price, ShareFirstUtil.getString(UIUtils.getAppContext(), "tradeTypeSave", "A"), new SYDialogCallback(activity) {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onReceive(String value) {
                // If the JSON does not parse, the payment silently does nothing.
                GetUnifiedorderInfo.DataBean dataBean = JsonUtils.fromJson(value, GetUnifiedorderInfo.DataBean.class);
                if (dataBean != null) {
                    // Only the trade type "wechat" takes the WeChat branch; every other value goes
                    // to the Alipay branches.
                    if ("wechat".equals(dataBean.getTradeType())) {
                        // The installed check uses the app id saved in preferences, while
                        // payWithWechat registers with the app id from the order.
                        boolean installWx = Dollapplication.getWxApi(activity, ShareDataUtils.getString(activity, "weixinAppId", "")).isWXAppInstalled();
                        if (installWx) {
                            // A non-null mpGh selects the mini program flow, whose outcome is
                            // learned only by polling on return, so outTradeNo is stored first.
                            if (dataBean.getMpGh() != null) {
                                outTradeNo = dataBean.getOutTradeNo();
                                ToWebViewUtils.launchMiniProgram(activity, dataBean);
                            } else {
                                payWithWechat(dataBean);
                            }
                        } else {
                            ToastUtils.showToast(activity, "您还未安装微信客户端");
                        }
                    } else {
                        // Alipay options are tried in order: H5 HTML (polled like the mini
                        // program), then a jump id, then the SDK order string.
                        if (dataBean.getWapAlipayHtml() != null) {
                            outTradeNo = dataBean.getOutTradeNo();
                            AliPayH5Utils.loadPayPage(AgentWebActivity.this, container, dataBean.getWapAlipayHtml());
                        } else if (dataBean.getJumpId() != null) {
                            ToWebViewUtils.startPayBack(activity, dataBean.getJumpId());
                        } else {
                            payWithAlipay(dataBean.getOrderParam());
                        }
                    }
                }
            }
        });
    }

    /**
     * The request is filled from the server-signed order, with packageValue fixed to "Sign=WXPay",
     * and sent through the WeChat API registered with the order's app id.
     */
    private void payWithWechat(GetUnifiedorderInfo.DataBean dataBean) {
        PayReq req = new PayReq();
        req.appId = dataBean.getAppId();
        req.partnerId = dataBean.getPartnerId();
        req.prepayId = dataBean.getPrepayId();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = dataBean.getNonceStr();
        req.timeStamp = dataBean.getTimeStamp();
        req.sign = dataBean.getSign();
        Dollapplication.getWxApi(this, dataBean.getAppId()).sendReq(req);
    }

    private void payWithAlipay(String order){
        if (activityRef == null) {
            activityRef = new WeakReference(activity);
        }
        // payV2 blocks, so the single order string is emitted and handled on an io thread;
        // onTerminateDetach drops the observer references once the stream ends.
        Observable.fromArray(order)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .onTerminateDetach()
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(String orderStr) {
                        // Only a result status of "9000" posts event 130; any other status, and
                        // any error, leaves the page as it is.
                        if (activityRef.get() != null) {
                            Map result = new PayTask((Activity) activityRef.get()).payV2(orderStr, true);
                            PayResult payResult = new PayResult(result);
                            String resultStatus = payResult.getResultStatus();
                            if (TextUtils.equals(resultStatus, "9000")) {
                                EventBus.getDefault().post(MessageEvent.createMessage(130));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Static and referencing nothing in the activity, so it can run after the activity has
     * finished.
     */
    private static void postRefreshEvent() {
        EventBus.getDefault().post(MessageEvent.createMessage(40));
    }

    /**
     * A non-empty share image URL opens the type 2 share dialog; an empty result is ignored.
     */
    private void requestShareImage() {
        if (webviewModel == null) {
            webviewModel = new WebviewModel();
        }
        webviewModel.fetchWebviewConfig(new SYDialogCallback(activity) {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onReceive(String shareImgUrl) {
                if (!StringUtil.isEmpty(shareImgUrl)) {
                    Logger.info("shareImgUrl=" + shareImgUrl);
                    showDialog(2, shareImgUrl);
                }
            }
        });
    }

    /**
     * The next flag bounds the retries: a call with false can schedule one delayed check with
     * true, which never schedules another, so each resume queries an order at most twice.
     */
    private void pollOrderStatus(boolean next) {
        if (outTradeNo != null) {
            new CoinModel().transferCoins(outTradeNo, new SYDialogCallback() {
                @Override
                public void addSelfDisposable(Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onReceive(String value) {
                    OrderStatus orderStatus = JsonUtils.fromJson(value, OrderStatus.class);
                    // getOk is null-checked before unboxing, so a missing field counts as not
                    // paid.
                    if (orderStatus != null && orderStatus.getOk() != null && orderStatus.getOk()) {
                        outTradeNo = null;
                        EventBus.getDefault().post(MessageEvent.createMessage(130));
                        ToastUtils.showToast(AgentWebActivity.this, "支付成功");
                    }else {
                        // The timer's disposable goes through the callback's addSelfDisposable
                        // into the activity's disposables, like the request itself.
                        if(!next) {
                            // check once more after two seconds
                            addSelfDisposable(Observable.timer(2, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(tick -> this.retryPollOrderStatus(tick)));
                        }
                    }
                }

                // The retry always passes true, so a second failure ends polling until the next
                // resume.
                private void retryPollOrderStatus(Long aLong) {
                    pollOrderStatus(true);
                }
            });
        }
    }
}
