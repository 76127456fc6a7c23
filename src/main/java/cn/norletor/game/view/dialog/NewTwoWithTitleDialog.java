/*
 * Two-button confirmation dialog with a title and a message. Four text fields are set on the
 * instance before it is shown, and initView copies them onto the views. Each button fires its
 * listener callback and dismisses. The width is the screen width less 40 dp, and the height wraps
 * the content.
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

/**
 * 普通dialog
 */

public class NewTwoWithTitleDialog extends BaseDialog implements  View.OnClickListener {

    TextView rightView;
    TextView leftView;
    TextView contentView;
    TextView titleView;

    AlertDialogUtil.DialogTwoListener listener;

    /**
     * Read once, by initView. Changing these after the views exist has no effect unless the
     * matching setter is called.
     */
    String titleText;
    String contentText;
    String leftText;
    String rightText;
    @Override
    public int getLayoutId() {
        return R.layout.dialog_pop_twobtn_and_title;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_right).setOnClickListener(this);
        findViewById(R.id.tv_left).setOnClickListener(this);
        rightView = findViewById(R.id.tv_right);
        leftView = findViewById(R.id.tv_left);
        contentView = findViewById(R.id.tv_content);
        titleView = findViewById(R.id.tv_title);
        // Only touch-outside cancelling is turned off here; back-key cancelling is left to the
        // dialog's defaults.
        setCanceledOnTouchOutside(false);  //设置在点击Dialog外是否取消Dialog
        Window window = getWindow();
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();

        // For example, if dpToPx(40) gives 120 on a 1080-pixel-wide screen, the window is 960
        // pixels wide, leaving 60 on each side when centered.
        lp.width = DeviceUtils.getScreenWidth(UIUtils.getAppContext()) - UIUtils.dpToPx(40);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        setTitleText(titleText);
        setContentText(contentText);
        setLeftText(leftText);
        setRightText(rightText);

    }

    /**
     * Each setter touches only the view, not the stored field, so a call made before initView is
     * lost. Passing null shows empty text.
     */
    public void setContentText(String content){
        if(contentView != null){
            contentView.setText(content);
        }
    }
    public void setLeftText(String left) {
        if(leftView != null){
            leftView.setText(left);
        }
    }
    public void setRightText(String right){
        if(rightView != null){
            rightView.setText(right);
        }
    }
    public void setTitleText(String title) {
        if(titleView != null){
            titleView.setText(title);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                if(listener!=null){
                    listener.onClickLeft();
                }
                dismiss();
                break;
            case R.id.tv_right:
                if(listener!=null){
                    listener.onClickRight();
                }
                dismiss();
                break;
        }
    }

    protected NewTwoWithTitleDialog(Context context) {
        super(context, R.style.dialog1);
    }

}
