package com.switfpass.pay.activity;

import android.app.Activity;

import com.switfpass.pay.bean.RequestMsg;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXApiStandIn;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Stand-in for the SwiftPass payment SDK (its service cannot be reached here). A WeChat app pay
 * goes on to WeChat with the order's token, so its answer reaches the app's WXPayEntryActivity
 * like any WeChat payment: cancelled (unpaid) unless a test called setNextPayPaid(true) first.
 */
public class PayPlugin {

    /** Test hook, for tests only: the next payment answers paid instead of cancelled. */
    public static void setNextPayPaid(boolean paid) {
        WXApiStandIn.setNextPayPaid(paid);
    }

    public static void unifiedAppPay(Activity activity, RequestMsg msg) {
        PayReq req = new PayReq();
        req.appId = msg.getAppId();
        req.prepayId = msg.getTokenId();
        req.packageValue = "Sign=WXPay";
        IWXAPI api = WXAPIFactory.createWXAPI(activity, msg.getAppId(), false);
        api.registerApp(msg.getAppId());
        api.sendReq(req);
    }
}
