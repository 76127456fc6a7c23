/*
 * Receives WeChat SDK answers: onCreate and onNewIntent hand the intent to an IWXAPI, which calls
 * onReq or onResp on this activity. Results go out on the default EventBus, and each callback ends
 * by finishing the screen.
 */
package cn.norletor.game.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.norletor.game.bean.event.MessageEvent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat hands its sign-in and share answers to this screen. A sign-in code goes to LoginActivity
 * as event 1 (an empty message when no code came); a share that went through is event 6.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No app id is passed.
        api = WXAPIFactory.createWXAPI(this, null, false);
        // handleIntent returns false for an intent that is not a WeChat answer, and the screen
        // then closes at once.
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
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // Posted for every sign-in answer, so the waiting screen hears of a cancel or error as
            // well.
            MessageEvent event = MessageEvent.createMessage(MessageEvent.GET_WEICHAT_CODE_SUCCESS);
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // A sign-in answer is a SendAuth.Resp, which carries the code.
                event.setMsg(((SendAuth.Resp) resp).code);
            }
            EventBus.getDefault().post(event);
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX
                && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(MessageEvent.createMessage(MessageEvent.SHARE_SUCCESS));
        }
        finish();
    }
}
