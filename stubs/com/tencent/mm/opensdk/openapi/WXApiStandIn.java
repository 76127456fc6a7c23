// Stand-in for the WeChat client behind the OpenSDK (WeChat cannot be reached here).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A send is answered the way WeChat answers: it starts the app's own {package}.wxapi.WXEntryActivity
 * (sign-in, share) or WXPayEntryActivity (pay) with the answer in the intent, and that activity's
 * handleIntent call hands it to onResp. Sign-in answers a made-up code CODE_PREFIX + a counter;
 * a share is taken; a payment answers cancelled (unpaid) unless a test called setNextPayPaid;
 * a mini program has nowhere to open and sends nothing back.
 */
public class WXApiStandIn implements IWXAPI {

    public static final String CODE_PREFIX = "wxcode-";

    private static final AtomicInteger codeCounter = new AtomicInteger();
    private static volatile boolean nextPayPaid;

    private final Context context;
    private String appId;

    WXApiStandIn(Context context, String appId) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.appId = appId;
    }

    /** Test hook, for tests only: the next payment answers paid instead of cancelled. */
    public static void setNextPayPaid(boolean paid) {
        nextPayPaid = paid;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    /** This stand-in plays the WeChat client, so it is always there. */
    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        BaseResp resp;
        String entry;
        if (req instanceof SendAuth.Req) {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.code = CODE_PREFIX + codeCounter.incrementAndGet();
            auth.state = ((SendAuth.Req) req).state;
            resp = auth;
            entry = "WXEntryActivity";
        } else if (req instanceof PayReq) {
            PayResp pay = new PayResp();
            pay.prepayId = ((PayReq) req).prepayId;
            pay.extData = ((PayReq) req).extData;
            pay.errCode = nextPayPaid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
            nextPayPaid = false;
            resp = pay;
            entry = "WXPayEntryActivity";
        } else if (req instanceof SendMessageToWX.Req) {
            resp = new SendMessageToWX.Resp();
            entry = "WXEntryActivity";
        } else {
            return req != null;
        }
        resp.transaction = req.transaction;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String pkg = context.getPackageName();
        Intent intent = new Intent().setClassName(pkg, pkg + ".wxapi." + entry).putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || handler == null) {
            return false;
        }
        BaseResp resp;
        switch (extras.getInt("wx_resp_type")) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                resp = new SendAuth.Resp();
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                resp = new PayResp();
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                resp = new SendMessageToWX.Resp();
                break;
            default:
                return false;
        }
        resp.fromBundle(extras);
        handler.onResp(resp);
        return true;
    }
}
