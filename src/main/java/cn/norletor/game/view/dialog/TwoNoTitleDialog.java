/*
 * Shows a centered confirm dialog with a message and two buttons, using texts passed to the
 * constructor. initView finds the views, sizes the window, and then applies the stored strings.
 * The public setters write only to views that already exist. Called before initView, they do
 * nothing and leave the stored strings untouched. Either button calls the matching listener
 * method, if a listener is set, and then dismisses the dialog.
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
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.DeviceUtils;

public class TwoNoTitleDialog extends BaseDialog implements View.OnClickListener {
    private String title;
    private String leftText;
    private String rightText;

    TextView leftView;
    TextView rightView;
    TextView titleView;

    AlertDialogUtil.DialogTwoListener listener;

    public TwoNoTitleDialog(Context context, String title, String leftText, String rightText, AlertDialogUtil.DialogTwoListener listener) {
        super(context, R.style.dialog1);
        this.listener = listener;
        this.title = title;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_twobtn_no_title;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_right).setOnClickListener(this);
        findViewById(R.id.tv_left).setOnClickListener(this);
        rightView = findViewById(R.id.tv_right);
        leftView = findViewById(R.id.tv_left);
        titleView = findViewById(R.id.tv_title);
        // Only an outside tap is blocked here; the back-key behaviour is left as the base dialog
        // sets it.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Example: if dpToPx(40) returns 120 on a screen 1080 px wide, the dialog is 960 px wide
        // and centered.
        params.width = DeviceUtils.getScreenWidth(UIUtils.getAppContext()) - UIUtils.dpToPx(40);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // Applied only after the views are found above; before this point the setters see null
        // views.
        setTitle(title);
        setLeftText(leftText);
        setRightText(rightText);
    }

    public void setLeftText(String leftText) {
        if (leftView != null) {
            leftView.setText(leftText);
        }
    }

    public void setRightText(String rightText) {
        if (rightView != null) {
            rightView.setText(rightText);
        }
    }

    /**
     * Overloads Dialog.setTitle(CharSequence) for a String. It writes to tv_title inside the
     * layout, not to the window title.
     */
    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        // The listener runs while the dialog is still showing, and dismiss follows in both
        // branches.
        switch (v.getId()) {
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
