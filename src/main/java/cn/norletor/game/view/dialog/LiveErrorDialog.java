/*
 * Shows a centered, non-cancelable error dialog with a message in tv_title. It closes only through
 * tv_left, which calls the listener's onConfirm before dismissing.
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

public class LiveErrorDialog extends BaseDialog implements View.OnClickListener {

    TextView confirmButton;
    AlertDialogUtil.DialogOneListener listener;
    String message;
    TextView titleText;

    public LiveErrorDialog(Context context, String message, AlertDialogUtil.DialogOneListener listener) {
        super(context, R.style.dialog1);
        this.listener = listener;
        this.message = message;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_pop_error;
    }

    /**
     * Sizes the window to the screen width minus 40dp. The constructor's message is applied last,
     * because titleText exists only after the lookup.
     */
    @Override
    protected void initView() {
        findViewById(R.id.tv_left).setOnClickListener(this::onClick);
        confirmButton = findViewById(R.id.tv_left);
        titleText = findViewById(R.id.tv_title);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        int width = DeviceUtils.getScreenWidth(UIUtils.getAppContext());
        int margin = UIUtils.dpToPx(40);
        attributes.width = width - margin;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        setMessage(message);
    }



    /**
     * Before initView the text view is null and the call has no effect; after that it updates the
     * shown text directly.
     */
    public void setMessage(String message) {
        if (titleText != null) {
            titleText.setText(message);
        }
    }

    @Override
    public void onClick(View view) {
        // onConfirm is skipped when no listener was given, but the dialog is still dismissed.
        if (view.getId() == R.id.tv_left) {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        }
    }


}
