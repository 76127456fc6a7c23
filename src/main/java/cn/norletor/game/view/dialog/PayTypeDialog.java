/*
 * Lets the user pick one of two payment options in a centered dialog. Each choice calls one side
 * of a DialogTwoListener, records a one-letter code under the key tradeTypeSave through
 * ShareFirstUtil, and dismisses. The close icon only dismisses.
 */
package cn.norletor.game.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.norletor.game.R;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.ShareFirstUtil;
import cn.norletor.game.utils.UIUtils;

/**
 * 支付方式选择
 */

public class PayTypeDialog extends BaseDialog implements View.OnClickListener {


    /**
     * Must be set before a choice is made; it gates both the callback and the saved code.
     */
    AlertDialogUtil.DialogTwoListener listener;

    @Override
    public int getLayoutId() {

        return R.layout.dialog_paytype;
    }

    @Override
    protected void initView() {
        findViewById(R.id.ll_alipay).setOnClickListener(this);
        findViewById(R.id.ll_weipay).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);


        Window window = getWindow();
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        if(window!=null) {
            window.setAttributes(lp);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // ll_alipay calls onClickRight and stores "W"; ll_weipay calls onClickLeft and stores
            // "A". The code is written only when a listener is present, so without one a choice
            // just closes the dialog and nothing is saved.
            case R.id.ll_alipay:

                if(listener!=null){
                    listener.onClickRight();
                    ShareFirstUtil.putString(UIUtils.getAppContext(),"tradeTypeSave","W");
                }


                dismiss();
                break;
            case R.id.ll_weipay:
                if(listener!=null){
                    listener.onClickLeft();
                    ShareFirstUtil.putString(UIUtils.getAppContext(),"tradeTypeSave","A");
                }
                dismiss();
                break;

        }
    }

    protected PayTypeDialog(Context context) {
        super(context, R.style.dialog1);
    }


}
