/*
 * Bottom sheet offering a hotline call, an online chat and a cancel button, each of which
 * dismisses the sheet after acting. initView makes it full screen width, pins it to the bottom
 * with a slide animation style, and lets back or an outside tap close it.
 */
package cn.norletor.game.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.norletor.game.R;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.DeviceUtils;

public class LiveServiceDialog extends BaseDialog implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_live_service;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_cancel).setOnClickListener(this::onClick);
        findViewById(R.id.tv_hot_server).setOnClickListener(this::onClick);
        findViewById(R.id.tv_online_server).setOnClickListener(this::onClick);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = DeviceUtils.getScreenWidth(UIUtils.getAppContext());
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.AnimBottom);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_hot_server:
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                Intent intent= new Intent(Intent.ACTION_DIAL, Uri.parse("tel:000-12345678"));
                // NEW_TASK lets startActivity work even when the context is not an Activity, such
                // as an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                dismiss();
                break;
            case R.id.tv_online_server:
                AlertDialogUtil.openQqChat(context);
                dismiss();
                break;
        }
    }

    protected LiveServiceDialog(Context context) {
        super(context, R.style.dialog1);
    }
}
