/*
 * Three-action prompt whose message is a fixed prefix line plus caller-supplied content. The two
 * buttons and the close icon each call a different DialogThreeListener callback, then dismiss. The
 * dialog is the screen width less 40 dp wide, and a touch outside does not close it.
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

/***
 * 新用户未抓中提示
 *
 */

public class NewerNoCatchDialog extends BaseDialog implements  View.OnClickListener {

    TextView rightView;
    TextView leftView;
    TextView contentView;
    TextView titleView;

    AlertDialogUtil.DialogThreeListener listener;

    /**
     * Set before the dialog is shown; initView passes it to setContentText, which ignores the call
     * while contentView is still null.
     */
    String contentText;
    @Override
    public int getLayoutId() {
        return R.layout.dialog_newcomer_no_catch;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_right).setOnClickListener(this);
        findViewById(R.id.tv_left).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        rightView = findViewById(R.id.tv_right);
        leftView = findViewById(R.id.tv_left);
        contentView = findViewById(R.id.tv_content);
        titleView = findViewById(R.id.tv_title);
        setCanceledOnTouchOutside(false);  //设置在点击Dialog外是否取消Dialog
        Window window = getWindow();
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.width = DeviceUtils.getScreenWidth(UIUtils.getAppContext()) - UIUtils.dpToPx(40);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        setContentText(contentText);

    }

    public void setContentText(String content){
        if(contentView != null){
            // Puts a fixed first line and a newline before the content. Because of string
            // concatenation, a null content shows as the text "null" on the second line.
            contentView.setText("喜欢这个娃娃?\n"+content);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The mapping is not positional: tv_left calls onClickMiddle(0), tv_right calls
            // onClickRight, and iv_close calls onClickLeft2.
            case R.id.tv_left:
                if(listener!=null){
                    listener.onClickMiddle(0);
                }
                dismiss();
                break;
            case R.id.tv_right:
                if(listener!=null){
                    listener.onClickRight();
                }
                dismiss();
                break;
            case R.id.iv_close:
                if(listener!=null) {
                    listener.onClickLeft2();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    protected NewerNoCatchDialog(Context context) {
        super(context, R.style.dialog1);
    }

}
