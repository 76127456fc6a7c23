/*
 * Wraps a Dialog in style DownMatchDialog that spans the full width, sits at the bottom of the
 * screen and slides in with AnimBottomToUp. The optional height sets the window height; with null,
 * the two-argument default, the window keeps the height from its theme. Tapping outside cancels
 * it.
 */
package cn.norletor.game.ui.viewholder;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.norletor.game.R;

public class DownMatchDialog {

    private Dialog dialog;

    public DownMatchDialog(Context context, View contentView) {
        this(context, contentView, null);
    }

    public void dismiss() {
        dialog.dismiss();
    }


    public void show() {
        dialog.show();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    public DownMatchDialog(Context context, View contentView, Integer height) {
        dialog = new Dialog(context, R.style.DownMatchDialog);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Unlike CenterMatchDialog, null leaves lp.height as it is rather than forcing
        // WRAP_CONTENT.
        if (height != null) {
            lp.height = height;
        }
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.AnimBottomToUp);
        dialogWindow.setAttributes(lp);
    }


}
