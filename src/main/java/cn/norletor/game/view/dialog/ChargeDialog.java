/*
 * Shows a full-width bottom sheet with two buttons that report to an optional
 * AlertDialogUtil.OnChargeListener and then dismiss. ali_pay calls onChargeSuccess and we_pay
 * calls onChargeCancel; with no listener set, either button only dismisses.
 */
package cn.norletor.game.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.norletor.game.R;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.DeviceUtils;

public class ChargeDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Protected, so only code in this package or a subclass can create it.
     */
    protected ChargeDialog(Context context) {
        super(context, R.style.dialog1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_charge;
    }

    @Override
    protected void initView() {
        findViewById(R.id.ali_pay).setOnClickListener(this::onClick);
        findViewById(R.id.we_pay).setOnClickListener(this::onClick);

        Window window = getWindow();
        WindowManager.LayoutParams wml = getWindow().getAttributes();
        //设置宽度充满屏幕
        wml.width = DeviceUtils.getScreenWidth(UIUtils.getAppContext());
        wml.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // R.style.AnimBottom sets the window's enter and exit animation, and the gravity pins the
        // window to the bottom edge.
        window.setWindowAnimations(R.style.AnimBottom);
        wml.gravity = Gravity.BOTTOM;
        window.setAttributes(wml);
    }

    /**
     * Package-private and null until code in this package sets it; onClick checks it before each
     * call.
     */
    AlertDialogUtil.OnChargeListener chargeListener;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ali_pay:
                if (chargeListener != null) chargeListener.onChargeSuccess();

                dismiss();
                break;
            case R.id.we_pay:
                if (chargeListener != null){
                    chargeListener.onChargeCancel();
                }
                dismiss();
                break;
        }
    }
}
