/*
 * Turns message 261 into one countdown tick of a LiveCatchToyDialog. Each tick shows the remaining
 * seconds on the right button and then decrements them. Once the count drops below zero, the
 * handler treats the timeout as a left click with 0 seconds left.
 */
package cn.norletor.game.view.dialog;

import android.os.Handler;
import android.os.Message;

 class CatchToyHandler extends Handler {
      LiveCatchToyDialog dialog;
     @Override
     public void handleMessage(Message msg) {
         super.handleMessage(msg);
         if (msg.what == 261) {
             if (dialog.rightButton != null) {
                 dialog.rightButton.setText(String.format("再来一局(%ss)", String.valueOf(dialog.remainingSeconds)));
             }
             dialog.remainingSeconds--;
             // If the count starts at 2, the ticks show 2, 1 and 0, and the tick that shows 0
             // brings the count to -1 and closes the dialog.
             if (dialog.remainingSeconds < 0) {
                 if (dialog.listener != null) {
                     dialog.listener.onClickLeft(0);
                 }
                 dialog.trackCancel(0);
                 dialog.dismiss();
                 dialog.cancelCountdown();
             }
         }

     }
 }
