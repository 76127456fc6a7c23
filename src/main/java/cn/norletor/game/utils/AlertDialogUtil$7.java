package cn.norletor.game.utils;

import android.app.Dialog;
import android.view.View;

/**
 * Only closes the dialog. No listener is called.
 */
class AlertDialogUtil$7 implements View.OnClickListener {
    Dialog val$dialog;

    @Override
    public void onClick(final View v) {
        val$dialog.dismiss();

    }
}
