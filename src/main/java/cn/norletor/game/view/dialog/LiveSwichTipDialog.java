/*
 * Shows a full-screen tip whose layout depends on whether a listener is held. A tap on the
 * container view closes the dialog and then notifies that listener, if there is one.
 */
package cn.norletor.game.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.norletor.game.R;
import cn.norletor.game.utils.AlertDialogUtil;

/**
 * 直播间切换提示
 */

public class LiveSwichTipDialog extends BaseDialog implements View.OnClickListener {


    private AlertDialogUtil.DialogOneListener listener;

    /**
     * Picks layout_switch_tip when a listener is present and layout_switch_tip2 otherwise. It also
     * makes the dialog cancelable.
     */
    @Override
    public int getLayoutId() {
        setCancelable(true);
        if(listener!=null)
        {
            return R.layout.layout_switch_tip;
        }else {
            return R.layout.layout_switch_tip2;
        }
    }

    @Override
    protected void initView() {
        findViewById(R.id.container).setOnClickListener(this);
        Window window = getWindow();
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.container) {
            // Dismisses before calling onConfirm, so the callback runs with the dialog already
            // closing.
            dismiss();
            if (listener != null){
                listener.onConfirm();
            }
        }
    }

    protected LiveSwichTipDialog(Context context) {
        super(context, R.style.dialog1);
    }

}
