/*
 * 娃娃法案 notice dialog that shows a description and an optional title, with a button and a close
 * icon that both just dismiss it. The texts come in through either constructor and are applied in
 * initView, after the window has been sized and centred.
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
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.DeviceUtils;

/**
 * 娃娃法案弹框
 */
public class ToyLawDialog extends BaseDialog implements View.OnClickListener {
    TextView descView;
    TextView titleView;
    private String descText;
    private String titleText;

    /**
     * This form leaves titleText null, so the layout's own title text stays in place.
     */
    public ToyLawDialog(Context context, String descText) {
        super(context, R.style.dialog1);
        this.descText = descText;
    }

    public ToyLawDialog(Context context, String title, String descText) {
        super(context, R.style.dialog1);
        this.descText = descText;
        this.titleText = title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_law_toy;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_button).setOnClickListener(this::onClick);
        findViewById(R.id.icon_close).setOnClickListener(this::onClick);
        descView = findViewById(R.id.desc);
        titleView = findViewById(R.id.title);
        setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside tap closes the dialog; only the two controls do.
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The width is the screen width minus UIUtils.dpToPx(40). For example, 1080px minus 120
        // gives 960px, centred.
        params.width = DeviceUtils.getScreenWidth(UIUtils.getAppContext()) - UIUtils.dpToPx(40);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        descView.setText(descText);
        // A null titleText keeps whatever title the layout defines.
        if (titleText != null) {
            titleView.setText(titleText);
        }
    }

    @Override
    public void onClick(View v) {
        // Any click from either wired control dismisses the dialog, with no callback.
        dismiss();

    }
}
