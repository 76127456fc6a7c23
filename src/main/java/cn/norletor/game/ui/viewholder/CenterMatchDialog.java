/*
 * Wraps a Dialog in style dialog1 that is centered on screen, as wide as the screen minus 40dp,
 * with an optional fixed height. The two-argument constructor passes a null height, which means
 * wrap content. show, dismiss and setOnDismissListener forward to the dialog.
 */
package cn.norletor.game.ui.viewholder;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.norletor.game.R;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.DeviceUtils;

public class CenterMatchDialog {

    private Dialog dialog;

    public CenterMatchDialog(Context context, View contentView) {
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


    public CenterMatchDialog(Context context, View contentView, Integer height) {
        dialog = new Dialog(context, R.style.dialog1);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Width comes from the app context's screen width, not the passed context; if dpToPx(40)
        // gives 120, a 1080px screen yields 960px.
        lp.width = DeviceUtils.getScreenWidth(UIUtils.getAppContext()) - UIUtils.dpToPx(40);
        // A null height falls back to WRAP_CONTENT; any other value is used unchanged.
        lp.height = height != null ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }


}
