/*
 * Shows a centered, content-sized dialog that cannot be cancelled by a touch outside or the back
 * key. A tap on the container calls the listener's onConfirm and then dismisses.
 */
package cn.norletor.game.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.norletor.game.R;
import cn.norletor.game.utils.AlertDialogUtil;

/**
 * 新人毕业礼
 */

public class NewComerGraduateDialog extends BaseDialog implements View.OnClickListener {


    private AlertDialogUtil.DialogOneListener listener;
    public NewComerGraduateDialog(Context context, AlertDialogUtil.DialogOneListener listener) {
        super(context, R.style.dialog1);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_newcomer_graduate;
    }

    @Override
    protected void initView() {
        findViewById(R.id.container).setOnClickListener(this);
        setCanceledOnTouchOutside(false);  //设置在点击Dialog外是否取消Dialog
        setCancelable(false);
        Window window = getWindow();
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.container){
            // Dismiss sits inside the listener check, so with a null listener a tap leaves the
            // dialog open. Neither the back key nor an outside touch closes it either.
            if(listener!=null){
                listener.onConfirm();
                dismiss();
            }
        }
    }

}
