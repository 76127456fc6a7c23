/*
 * Bottom confirmation dialog that shows a gift's popup title and HTML content, with confirm and
 * two cancel buttons. initView wires the buttons and the window, then bindData fills in the text
 * if a gift is set. Confirm closes the dialog before calling confirmListener; the cancel buttons
 * only close it.
 */
package cn.norletor.game.view.dialog;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.norletor.game.R;
import cn.norletor.game.bean.GiftBeanDetail;

public class GiftConfirmDialog extends BaseDialog {

    @Override
    public int getLayoutId() {
        return R.layout.gift_confirm_dialog;
    }

    TextView titleText;
    TextView contentText;

    private GiftBeanDetail gift;

    private View.OnClickListener confirmListener;

    @Override
    protected void initView() {

        findViewById(R.id.confirm).setOnClickListener(this::onClick);
        findViewById(R.id.cancel2).setOnClickListener(this::onClick);
        findViewById(R.id.cancel).setOnClickListener(this::onClick);

        contentText = findViewById(R.id.content);
        titleText = findViewById(R.id.title);

        Window window = this.getWindow();
        WindowManager.LayoutParams attr = this.getWindow().getAttributes();
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.AnimBottomSmall);
        attr.gravity = Gravity.BOTTOM;
        window.setAttributes(attr);

        bindData();
    }

    /**
     * Content is parsed as HTML: on API 24 and up the legacy mode flag is passed, and older
     * versions use the one-argument form.
     */
    private void bindData() {
        if (gift != null) {

            // Both texts are set only when the title view was found; contentText has no check of
            // its own.
            if (titleText != null) {
                titleText.setText(gift.getPopupTitle());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    contentText.setText(Html.fromHtml(gift.getPopupContent(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    contentText.setText(Html.fromHtml(gift.getPopupContent()));
                }
            }
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
            case R.id.cancel2:
                dismiss();
                break;
            case R.id.confirm:
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
                break;
        }
    }

    protected GiftConfirmDialog(Context context) {
        super(context, R.style.dialog1);
    }
}
