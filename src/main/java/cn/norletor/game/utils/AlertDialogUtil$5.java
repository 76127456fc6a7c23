package cn.norletor.game.utils;

import android.app.Dialog;
import android.view.View;

/**
 * Left-button handler. It calls onClickLeft before dismissing; with a null listener it only
 * dismisses.
 */
class AlertDialogUtil$5 implements View.OnClickListener {
    Dialog val$dialog;
    AlertDialogUtil.DialogTwoListener val$listener;

    @Override
    public void onClick(final View v) {
        if (val$listener == null) {
            val$dialog.dismiss();
        } else {
            val$listener.onClickLeft();
            val$dialog.dismiss();
        }
    }
}
