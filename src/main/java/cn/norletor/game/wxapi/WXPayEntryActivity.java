/*
 * Receives WeChat SDK pay answers: onCreate and onNewIntent pass the intent to an IWXAPI, which
 * calls back onReq or onResp. A successful payment is posted on the default EventBus, and each
 * callback ends by finishing the screen.
 */
package cn.norletor.game.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.norletor.game.bean.event.MessageEvent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat hands its pay answers to this screen. A payment that went through is event 2; a cancelled
 * or failed one posts nothing.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No app id is passed.
        api = WXAPIFactory.createWXAPI(this, null, false);
        // handleIntent returns false for an intent that is not a WeChat answer, and the screen
        // then closes.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest answer.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a pay answer with ERR_OK posts an event.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(MessageEvent.createMessage(MessageEvent.GET_WETCHAR_PAY_SUCCESS));
        }
        finish();
    }
}
