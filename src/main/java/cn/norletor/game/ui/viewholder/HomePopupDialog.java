/*
 * Bottom-anchored home-screen popup that shows one HomePopup as an image plus an optional button.
 * show stores the popup, loads its image with Glide and shows the DownMatchDialog. Taps on the
 * image or button open the popup's appUrl, a long press opens ShareAndSaveDialog with the image
 * URL, and close dismisses. show must run before any tap, because the handlers read the stored
 * popup. The context must be an Activity, since the constructor casts it.
 */
package cn.norletor.game.ui.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norletor.game.R;
import cn.norletor.game.bean.HomePopup;
import cn.norletor.game.model.impel.MainModel;
import cn.norletor.game.ui.activity.MainActivity;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.ToViewUtils;

import com.bumptech.glide.Glide;

public class HomePopupDialog {
    private DownMatchDialog dialog;
    private View contentView;
    ImageView imageView;
    View confirmButton;
    TextView confirmText;
    View parentLayout;

    private Activity activity;
    private HomePopup popup;

    public HomePopupDialog(Context context) {
        // The cast is unchecked, so a non-Activity context throws ClassCastException here.
        activity = (Activity) context;
        contentView = LayoutInflater.from(context).inflate(R.layout.home_popup, null);
        dialog = new DownMatchDialog(activity, contentView);
        contentView.findViewById(R.id.confirm_button).setOnClickListener(this::onClick);
        contentView.findViewById(R.id.image).setOnClickListener(this::onClick);
        contentView.findViewById(R.id.close).setOnClickListener(this::onClick);

        confirmText = contentView.findViewById(R.id.confirm_text);
        confirmButton = contentView.findViewById(R.id.confirm_button);
        parentLayout = contentView.findViewById(R.id.parent_layout);

        imageView = contentView.findViewById(R.id.image);
        imageView.setOnLongClickListener(this::onLongClick);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Image and button share one path. After navigating, the case falls through to close and
     * dismisses; an empty appUrl just dismisses.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image:
            case R.id.confirm_button:
                if (!StringUtil.isEmpty(popup.getAppUrl())) {
                    // A "pay" url with a payment rule id pays through MainActivity.payByAli and
                    // returns. From another activity, or without the id, "pay" goes to
                    // ToViewUtils.navigate like any other url.
                    if ("pay".equals(popup.getAppUrl()) && popup.getParams() != null && popup.getParams().getLvUserPaymentRuleId() != null) {
                        if (activity instanceof MainActivity) {
                            MainActivity mainActivity = (MainActivity) activity;
                            mainActivity.payByAli(popup.getParams().getLvUserPaymentRuleId());
                            dismiss();
                            return;
                        }
                    }
                    ToViewUtils.navigate(activity, new MainModel(), popup.getAppUrl());
                }
                // 跳转后同样关闭弹窗
            case R.id.close:
                dismiss();
        }
    }

    /**
     * Returning true consumes the long press, so the image's click does not also fire.
     */
    public boolean onLongClick(View view) {
        // The share dialog gets the image URL, not the target url.
        ShareAndSaveDialog shareAndSaveDialog = new ShareAndSaveDialog(activity);
        shareAndSaveDialog.setContent(popup.getImgUrl());
        return true;
    }

    public void show(HomePopup popup) {
        this.popup = popup;
        Glide.with(activity).load(popup.getImgUrl()).into(imageView);
        String buttonText = popup.getButtonText();
        // Without button text, the button is made invisible (it keeps its space) and unclickable;
        // the image still accepts taps.
        if (buttonText == null || buttonText.isEmpty()) {
            confirmButton.setVisibility(View.INVISIBLE);
            confirmButton.setClickable(false);
        } else {
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setClickable(true);
            confirmText.setText(buttonText);
        }
        dialog.show();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }
}
