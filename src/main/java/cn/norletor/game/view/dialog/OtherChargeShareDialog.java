/*
 * Bottom sheet with two share actions and a cancel button, spanning the full screen width with a
 * bottom animation style. The two option views get their labels in code. Each option calls a
 * ShareUtil method with the application context, then dismisses.
 */
package cn.norletor.game.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.norletor.game.R;
import cn.norletor.game.utils.ShareUtil;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.DeviceUtils;

/**
 * 其他充值方式,分享给朋友
 */

public class OtherChargeShareDialog extends BaseDialog implements View.OnClickListener {


    TextView onlineServerView;
    TextView hotServerView;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_live_service;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_hot_server).setOnClickListener(this);
        findViewById(R.id.tv_online_server).setOnClickListener(this);
        hotServerView = findViewById(R.id.tv_hot_server);
        onlineServerView = findViewById(R.id.tv_online_server);
        // These texts replace whatever dialog_live_service puts in these two views.
        onlineServerView.setText("微信好友");
        hotServerView.setText("微信朋友圈");
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = DeviceUtils.getScreenWidth(UIUtils.getAppContext());
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The animation style is set on the window before the attributes are applied. Gravity
        // BOTTOM anchors the sheet to the lower screen edge.
        window.setWindowAnimations(R.style.AnimBottom);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            // tv_online_server triggers shareSessionDefault, and tv_hot_server triggers
            // shareTimelineDefault. Both use the application context rather than the dialog's, and
            // dismiss after the call returns.
            case R.id.tv_online_server:
                ShareUtil.shareSessionDefault(UIUtils.getAppContext());
                dismiss();
                break;
            case R.id.tv_hot_server:
                ShareUtil.shareTimelineDefault(UIUtils.getAppContext());
                dismiss();
                break;
        }
    }

    protected OtherChargeShareDialog(Context context) {
        super(context, R.style.dialog1);
    }

}
