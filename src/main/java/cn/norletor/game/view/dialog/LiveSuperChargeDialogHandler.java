/*
 * Runs the same countdown tick against its dialog field: show the seconds left, decrement, and
 * below zero dismiss and stop; dialog must be set first.
 */
package cn.norletor.game.view.dialog;

import android.os.Handler;
import android.os.Message;

class LiveSuperChargeDialogHandler extends Handler {
    LiveSuperChargeDialog dialog;
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 272:
                dialog.recTimeView.setText(String.format("%s秒内完成充值可以继续游戏哦", String.valueOf(dialog.countdownSeconds)));
                dialog.countdownSeconds--;
                if (dialog.countdownSeconds < 0) {
                    dialog.dismiss();
                    dialog.stopCountdown();
                }
                break;
        }

    }
}
