/*
 * On message 257 this handler calls onConnect on the listener of the RoomConnectDialog in its
 * dialog field, and logs the call. The dialog field must be set before such a message arrives.
 */
package cn.norletor.game.view.dialog;

import android.os.Handler;
import android.os.Message;

import cn.norletor.game.os.Logger;

class RoomConnectHandler extends Handler{

    RoomConnectDialog dialog;
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {

            case 257:
                if (dialog.listener != null){
                    dialog.listener.onConnect();
                    Logger.info("onConnect"+"+++++++++++++++++++LiveConnectDialog");
                }
                break;


            default:
                break;
        }
    }
}
