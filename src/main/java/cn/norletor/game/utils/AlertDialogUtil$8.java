package cn.norletor.game.utils;

import android.app.Dialog;
import android.view.View;

/**
 * Calls onConfirm before dismissing; with a null listener it only closes the dialog.
 */
class AlertDialogUtil$8 implements View.OnClickListener {
    Dialog val$dialog;
    AlertDialogUtil.DialogOneListener val$listener;

    @Override
    public void onClick(final View v) {
        if (val$listener == null) {
            val$dialog.dismiss();
        } else {
            val$listener.onConfirm();
            val$dialog.dismiss();
        }

    }
}
