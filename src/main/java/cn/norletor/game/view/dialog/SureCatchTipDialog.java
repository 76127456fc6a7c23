/*
 * Full-screen tip overlay that places its tip image horizontally at a caller-given offset and
 * closes when its container is tapped. The offset is stored at construction. initView stretches
 * the window to fill the screen and then writes the offset into the image's RelativeLayout
 * parameters.
 */
package cn.norletor.game.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.norletor.game.R;

public class SureCatchTipDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Left margin in pixels for the tip image; for example, an offset of 200 puts the image 200px
     * from its parent's left edge.
     */
    private final int leftMargin;
    ImageView tipImage;

    public SureCatchTipDialog(int sureOffset, Context context) {
        super(context, R.style.alphaDialog);
        this.leftMargin = sureOffset;
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        // setCancelable(true) is called as a side effect of the layout lookup, so the dialog can
        // be cancelled once it is built.
        setCancelable(true);
        return R.layout.dialog_sure_catch_tip;
    }

    @Override
    protected void initView() {
        findViewById(R.id.container).setOnClickListener(this::onClick);
        tipImage = findViewById(R.id.tip_img);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // The cast requires tip_img's parent to be a RelativeLayout. The margin is written into
        // the params object the image already holds, before the dialog is laid out.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tipImage.getLayoutParams();
        layoutParams.leftMargin = leftMargin;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.container:
                dismiss();

                break;
            default:
                break;

        }
    }
}
