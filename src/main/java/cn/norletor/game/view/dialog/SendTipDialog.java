/*
 * Two-button tip dialog. The constructor stores the title, the body text and both button labels.
 * initView binds the four text views, sizes and centres the window, then pushes the stored texts
 * into the views. A click on either button reports to the DialogTwoListener and then dismisses the
 * dialog. The public setters write only to views that initView has already bound, so texts meant
 * for the first display have to come through the constructor.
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
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.DeviceUtils;

public class SendTipDialog extends BaseDialog implements View.OnClickListener {

    AlertDialogUtil.DialogTwoListener listener;
    String title;
    String content;
    String leftText;
    String rightText;
    TextView titleView;
    TextView contentView;
    TextView leftView;
    TextView rightView;

    /**
     * The Righttext argument becomes rightText; all four strings wait in fields until initView can
     * place them.
     */
    public SendTipDialog(Context context, String title, String content, String leftText, String Righttext,
                         AlertDialogUtil.DialogTwoListener listener) {
        super(context, R.style.dialog1);
        this.listener = listener;
        this.title = title;
        this.content = content;
        this.leftText = leftText;
        this.rightText = Righttext;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_send_tip;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_right).setOnClickListener(this::onClick);

        findViewById(R.id.tv_left).setOnClickListener(this::onClick);
        rightView = findViewById(R.id.tv_right);
        leftView = findViewById(R.id.tv_left);
        contentView = findViewById(R.id.tv_content);
        titleView = findViewById(R.id.tv_title);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is the screen width minus UIUtils.dpToPx(40). For example, if that call
        // returns 120 on a 1080px-wide screen, the window is 960px wide, with equal gaps on each
        // side because the gravity is centred.
        params.width = DeviceUtils.getScreenWidth(UIUtils.getAppContext()) - UIUtils.dpToPx(40);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // The stored texts are applied here because the views were only just found; any setter
        // called before this point did nothing.
        setTitle(title);
        setContent(content);
        setLeftText(leftText);
        setRightText(rightText);
    }

    /**
     * Each setter checks its view for null, which is true until initView has run, so early calls
     * are silently dropped.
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
     * This setTitle(String) overloads Dialog's setTitle(CharSequence), so a String argument
     * resolves here and sets the layout's own title view rather than the window title.
     */
    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        // Left calls onClickLeft and right calls onClickRight, each only when a listener exists;
        // both then dismiss. Any other id is ignored.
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
