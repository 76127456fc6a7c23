/*
 * Displays a QR code image loaded by Glide from a URL, in a wrap-content, centred dialog that
 * closes on back or on an outside touch. Long-pressing the container opens a ShareAndSaveDialog
 * for the same URL.
 */
package cn.norletor.game.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.norletor.game.R;
import cn.norletor.game.ui.viewholder.ShareAndSaveDialog;
import cn.norletor.game.utils.StringUtil;

import com.bumptech.glide.Glide;

public class JoinQunQRDialog extends BaseDialog {
    LinearLayout qrContainer;
    ImageView qrCodeView;
    private String qrUrl;

    public JoinQunQRDialog(Context context, String qrUrl) {
        super(context, R.style.dialog1);
        this.context = context;
        this.qrUrl = qrUrl;
    }

    /**
     * Returning true consumes the long press, so no click handling follows it.
     */
    private boolean onQrLongClick(View view){
        new ShareAndSaveDialog(context).setContent(qrUrl);
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_qr_join_qun;
    }

    @Override
    protected void initView() {
        qrContainer = findViewById(R.id.qr_container);
        qrCodeView = findViewById(R.id.qr_code);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        // An empty or null URL skips the load and leaves the image view as the layout defines it.
        // The long-press handler is still attached and passes the same URL on.
        if (!StringUtil.isEmpty(qrUrl)){
            Glide.with(context).load(qrUrl).into(qrCodeView);
        }
        qrContainer.setOnLongClickListener(view->onQrLongClick(view));
    }
}
