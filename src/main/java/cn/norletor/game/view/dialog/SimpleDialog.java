/*
 * Two-button dialog built on the dialog_simple layout. initView wires both buttons and centres the
 * window. Either button calls the matching DialogTwoListener method, when one is present, and then
 * dismisses the dialog.
 */
package cn.norletor.game.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.norletor.game.R;
import cn.norletor.game.utils.AlertDialogUtil;

public class SimpleDialog extends BaseDialog implements View.OnClickListener {

    /**
     * The constructor never sets this field, so it stays null unless code in this package or a
     * subclass assigns it; until then, clicks only dismiss.
     */
    AlertDialogUtil.DialogTwoListener listener;
    protected SimpleDialog(Context context) {
        super(context, R.style.dialog1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_simple;
    }

    @Override
    protected void initView() {
        findViewById(R.id.right_button).setOnClickListener(this::onClick);
        findViewById(R.id.left_button).setOnClickListener(this::onClick);
        // Touches outside the window do not close it, so among touches only the two buttons
        // dismiss it.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.left_button:
                if (listener != null) {
                    listener.onClickLeft();
                }
                dismiss();

                break;
            case R.id.right_button:
                if (listener != null) {
                    listener.onClickRight();
                }
                dismiss();
                break;

        }

    }
}
