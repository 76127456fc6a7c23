package cn.norletor.game.utils;

import android.app.Dialog;
import android.view.View;

/**
 * Left-button handler. It calls onClickLeft before dismissing; with a null listener it only
 * dismisses.
 */
class AlertDialogUtil$1 implements View.OnClickListener {
    AlertDialogUtil.DialogTwoListener val$listener;
    Dialog val$dialog;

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
