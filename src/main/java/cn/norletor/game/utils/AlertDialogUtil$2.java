package cn.norletor.game.utils;

import android.app.Dialog;
import android.view.View;

/**
 * Right-button handler. It calls onClickRight before dismissing; with a null listener it only
 * dismisses.
 */
class AlertDialogUtil$2 implements View.OnClickListener {
    Dialog val$dialog;
    AlertDialogUtil.DialogTwoListener val$listener;

    @Override
    public void onClick(final View v) {
        if (val$listener == null) {
            val$dialog.dismiss();
        } else {
            val$listener.onClickRight();
            val$dialog.dismiss();
        }
    }
}
