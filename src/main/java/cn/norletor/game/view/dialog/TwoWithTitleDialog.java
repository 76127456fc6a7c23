/*
 * Shows a centered dialog with a title, a content text and two buttons. All four texts are passed
 * to the constructor and kept in fields. initView finds the four text views, sizes the window to
 * the screen width less 40 dp, and then pushes the stored strings through the setters. Called any
 * earlier, the setters find null views and do nothing. Each button calls its listener method, when
 * a listener exists, and then dismisses.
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

public class TwoWithTitleDialog extends BaseDialog implements View.OnClickListener {
    String title;
    String content;
    String leftText;
    String rightText;

    TextView contentView;
    TextView leftView;
    TextView rightView;
    TextView titleView;

    AlertDialogUtil.DialogTwoListener listener;

    public TwoWithTitleDialog(Context context, String title,String content, String leftText, String rightText, AlertDialogUtil.DialogTwoListener listener) {
        super(context, R.style.dialog1);
        this.listener = listener;
        this.title = title;
        this.content=content;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_pop_twobtn_and_title;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_right).setOnClickListener(this);
        findViewById(R.id.tv_left).setOnClickListener(this);
        rightView = findViewById(R.id.tv_right);
        leftView = findViewById(R.id.tv_left);
        contentView = findViewById(R.id.tv_content);
        titleView = findViewById(R.id.tv_title);
        // Only an outside tap is blocked; back-key cancelling is not changed here.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Example: on a screen 1080 px wide where dpToPx(40) returns 120, the dialog is 960 px
        // wide.
        params.width = DeviceUtils.getScreenWidth(UIUtils.getAppContext()) - UIUtils.dpToPx(40);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // The views are found above, so each setter now reaches a non-null view. The order of
        // these four calls does not matter.
        setTitle(title);
        setContent(content);
        setLeftText(leftText);
        setRightText(rightText);
    }

    /**
     * A null or early call leaves content unchanged on screen, because only the view is written
     * and the field is not.
     */
    public void setContent(String content) {
        if (contentView != null) {
            contentView.setText(content);
        }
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
     * Overloads Dialog.setTitle(CharSequence) for a String and fills tv_title in the layout rather
     * than the window title.
     */
    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, while the dialog is still showing.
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
