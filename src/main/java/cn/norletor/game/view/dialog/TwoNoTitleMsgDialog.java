/*
 * Shows a centered two-button dialog whose texts come only from its layout, since it takes no
 * strings. Each button calls the matching listener method when a listener is set, then dismisses.
 * An outside tap does not close it.
 */
package cn.norletor.game.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.norletor.game.R;
import cn.norletor.game.utils.AlertDialogUtil;

public class TwoNoTitleMsgDialog extends BaseDialog implements View.OnClickListener {

    TextView leftView;
    TextView rightView;
    TextView titleView;

    AlertDialogUtil.DialogTwoListener listener;

    public TwoNoTitleMsgDialog(Context context,  AlertDialogUtil.DialogTwoListener listener) {
        super(context, R.style.dialog1);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_twobtn_no_title_msg;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_right).setOnClickListener(this);
        findViewById(R.id.tv_left).setOnClickListener(this);
        rightView = findViewById(R.id.tv_right);
        leftView = findViewById(R.id.tv_left);
        titleView = findViewById(R.id.tv_title);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Only gravity is changed; width and height keep the values the window attributes already
        // hold.
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // tv_left maps to onClickLeft and tv_right to onClickRight, each called before dismiss
            // and only when listener is not null.
            case R.id.tv_left:
                if (listener != null) {
                    listener.onClickLeft();
                }
                dismiss();
                break;

            case R.id.tv_right:
                if (listener != null) {
                    listener.onClickRight();
                }
                dismiss();
                break;
        }
    }
}
