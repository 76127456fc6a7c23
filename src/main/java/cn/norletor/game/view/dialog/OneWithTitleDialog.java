/*
 * Single-button message dialog with a title. The constructor stores the title, message and button
 * label, and initView copies them onto the views. initView also sizes the window to the screen
 * width less 40 dp. The button calls onConfirm before dismissing.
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

public class OneWithTitleDialog extends BaseDialog implements  View.OnClickListener {

    TextView buttonView;
    TextView contentView;
    TextView titleView;

    AlertDialogUtil.DialogOneListener listener;

    String titleText;
    String contentText;
    String buttonText;
    /**
     * Any of the three strings may be null. They are read only when initView runs, so later edits
     * to the fields reach the screen only through the setters.
     */
    public OneWithTitleDialog(Context context,String title, String content, String buttonText, AlertDialogUtil.DialogOneListener listener) {
        super(context, R.style.dialog1);
        this.listener = listener;
        this.titleText = title;
        this.contentText = content;
        this.buttonText = buttonText;
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_pop_onebtn_and_title;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_left).setOnClickListener(this);
        buttonView = findViewById(R.id.tv_left);
        contentView = findViewById(R.id.tv_content);
        titleView = findViewById(R.id.tv_title);

        // No cancel flags are set in this class, so cancelling follows the style and the base
        // dialog.
        Window window = getWindow();
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.width = DeviceUtils.getScreenWidth(UIUtils.getAppContext()) - UIUtils.dpToPx(40);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        setTitleText(titleText);
        setContentText(contentText);
        setButtonText(buttonText);

    }

    /**
     * The setters write straight to the views and skip the stored fields; before initView they do
     * nothing.
     */
    public void setContentText(String content){
        if(contentView != null){
            contentView.setText(content);
        }
    }

    public void setButtonText(String buttonText) {
        if(buttonView != null){
            buttonView.setText(buttonText);
        }
    }

    public void setTitleText(String titleText) {
        if(titleView != null){
            titleView.setText(titleText);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:

                // The listener is optional; the dialog is dismissed either way.
                if(listener!=null){
                    listener.onConfirm();
                }
                dismiss();
                break;
        }
    }

}
