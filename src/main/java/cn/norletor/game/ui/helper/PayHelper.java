/*
 * Starts an in-app payment by asking CoinModel for an order, then passes the returned order data
 * to WeChat or Alipay. startPay parses the callback's JSON into GetUnifiedorderInfo.DataBean and
 * picks a route. A "wechat" trade type opens a mini program when getMpGh is set, or
 * launchWechatPay otherwise. Any other type opens an H5 page when getWapAlipayHtml is set, or
 * launchAlipayOrder otherwise. Every subscription goes to the activity through addDisposable, and
 * a successful Alipay payment is announced by posting a MessageEvent on the default EventBus
 * rather than returned.
 */
package cn.norletor.game.ui.helper;

import android.text.TextUtils;
import android.view.ViewGroup;

import cn.norletor.game.base.BaseActivity;
import cn.norletor.game.base.Dollapplication;
import cn.norletor.game.bean.GetUnifiedorderInfo;
import cn.norletor.game.bean.alipay.PayResult;
import cn.norletor.game.bean.event.MessageEvent;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.impel.CoinModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.os.Logger;
import cn.norletor.game.utils.AliPayH5Utils;
import cn.norletor.game.utils.ShareDataUtils;
import cn.norletor.game.utils.ShareFirstUtil;
import cn.norletor.game.utils.ToWebViewUtils;
import cn.norletor.game.utils.ToastUtils;
import cn.norletor.game.utils.UIUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付操作助手
 * <p>
 * 支持支付宝+微信
 * </p>
 */
public class PayHelper {
    /**
     * Weak handle to the same activity, created on the first launchAlipayOrder call and read on
     * the io thread to give PayTask its activity.
     */
    private WeakReference<BaseActivity> activityRef;
    private final BaseActivity activity;
    /**
     * Parent view that AliPayH5Utils.loadPayPage uses for the H5 Alipay page; the other routes
     * ignore it.
     */
    private final ViewGroup container;

    public PayHelper(BaseActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    /**
     * exchangePay is forwarded to exchangeCoins with the trade type saved under "tradeTypeSave"
     * (default "A"); the server reply, not that saved value, decides which route onReceive takes.
     */
    public void startPay(int exchangePay) {
        new CoinModel().exchangeCoins(4, exchangePay, ShareFirstUtil.getString(UIUtils.getAppContext(), "tradeTypeSave", "A"), new SYDialogCallback(activity) {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                // The request's Disposable goes to the activity, the same place launchAlipayOrder
                // puts its subscription.
                activity.addDisposable(disposable);
            }

            @Override
            public void onReceive(String data) {
                GetUnifiedorderInfo.DataBean userInfo = JsonUtils.fromJson(data, GetUnifiedorderInfo.DataBean.class);
                // When parsing yields null, nothing is shown and no payment starts.
                if (userInfo != null) {
                    // Only an exact "wechat" trade type takes this branch; null or any other value
                    // falls through to Alipay.
                    if (TextUtils.equals(userInfo.getTradeType(), "wechat")) {
                        // The install check uses the app id from the "weixinAppId" preference,
                        // while launchWechatPay registers with the app id carried in the order
                        // itself.
                        IWXAPI iwxapi = Dollapplication.getWxApi(activity, ShareDataUtils.getString(activity, "weixinAppId", ""));
                        if (!iwxapi.isWXAppInstalled()) {
                            ToastUtils.showToast(activity, "您还未安装微信客户端");
                            return;
                        }
                        // A non-null mpGh sends the order to a WeChat mini program instead of a
                        // direct PayReq.
                        if (userInfo.getMpGh() != null) {
                            ToWebViewUtils.launchMiniProgram(activity, userInfo);
                        } else {
                            launchWechatPay(userInfo);
                        }
                    } else {
                        // The H5 html takes precedence over the native order string; if both are
                        // null, launchAlipayOrder returns at its null check.
                        if (userInfo.getWapAlipayHtml() != null) {
                            AliPayH5Utils.loadPayPage(activity, container, userInfo.getWapAlipayHtml());
                        } else {
                            launchAlipayOrder(userInfo.getOrderParam());
                        }
                    }
                }
            }
        });
    }

    /**
     * Copies the server-signed order fields into a PayReq unchanged, so the sign must already
     * match them. The sendReq result is only logged, and the payment outcome is not handled here.
     */
    public void launchWechatPay(GetUnifiedorderInfo.DataBean bean) {
        PayReq request = new PayReq();
        request.appId = bean.getAppId();
        request.partnerId = bean.getPartnerId();
        request.prepayId = bean.getPrepayId();
        // Fixed package value the WeChat Pay SDK expects for app payments.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = bean.getNonceStr();
        request.timeStamp = bean.getTimeStamp();
        request.sign = bean.getSign();
        //调起微信
        IWXAPI iwxapi = Dollapplication.getWxApi(activity, bean.getAppId());
        Logger.info("lihua :" + iwxapi.sendReq(request));
    }

    /**
     * Runs Alipay's blocking payV2 off the main thread. orderInfo must be the signed order string;
     * null returns before anything is subscribed.
     */
    public void launchAlipayOrder(String orderInfo) {
        // Created once and reused by every later call.
        if(activityRef == null){
            activityRef = new WeakReference<>(activity);
        }
        if (orderInfo == null) {
            return;
        }
        // Both subscribe and observe run on the io scheduler, so payV2 and the EventBus post
        // happen off the main thread; onTerminateDetach drops the observer reference once the
        // stream ends.
        Observable.fromArray(orderInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .onTerminateDetach()
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        activity.addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        // If the activity has been collected, the payment is skipped with no
                        // message.
                        if (activityRef.get() != null) {
                            PayTask alipay = new PayTask(activityRef.get());
                            // true asks the SDK to show its loading indicator while it works.
                            Map<String, String> result = alipay.payV2(s, true);
                            PayResult payResult = new PayResult(result);
                            //支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                            String resultStatus = payResult.getResultStatus();
                            // Any status other than "9000" is only logged, so EventBus listeners
                            // hear about successful payments only.
                            Logger.info("resultStatus=" + resultStatus);
                            // 判断resultStatus 为9000则代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                //传值
                                EventBus.getDefault().post(MessageEvent.createMessage(130));
                            }
                        }
                    }

                    // Errors are swallowed, so a failure in the stream reaches neither the user
                    // nor the log.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


}
