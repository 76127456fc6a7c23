package cn.norletor.game.receiver;

import android.os.Bundle;

import cn.norletor.game.utils.DEBUG;
import cn.norletor.game.utils.UIUtils;

import org.json.JSONObject;

/**
 * bundle must be set before run; a null bundle throws outside the try.
 */
class MyReceiver$1 implements Runnable {
    Bundle bundle;

    @Override
    public void run() {
        String string = this.bundle.getString("cn.jpush.android.EXTRA");
        try {
            // A missing or invalid EXTRA, or one with no "sex" field, only prints a stack trace.
            String string2 = new JSONObject(string).getString("sex");
            UIUtils.i("收到的sex是" + string2);
            DEBUG.c("HAHA", "stateNumber=" + string2);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
