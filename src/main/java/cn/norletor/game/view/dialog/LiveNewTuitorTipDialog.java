/*
 * A full-screen, centered dialog whose video container takes a height given by the caller; tapping
 * the root container dismisses it.
 */
package cn.norletor.game.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.norletor.game.R;
import cn.norletor.game.utils.AlertDialogUtil;

public class LiveNewTuitorTipDialog extends BaseDialog implements View.OnClickListener{

    private boolean allowCancel;
    private final int videoHeight;
    View videoContainer;
    AlertDialogUtil.DialogOneListener confirmListener;

    public LiveNewTuitorTipDialog(Context context, boolean allowCancel, final AlertDialogUtil.DialogOneListener confirmListener, int vHeight) {
        super(context, R.style.dialog1);
        videoHeight = vHeight;
        this.context = context;
        this.allowCancel = allowCancel;
        this.confirmListener = confirmListener;

    }

    @Override
    public int getLayoutId() {
        // Cancelable is switched on here whenever the layout id is requested, independent of the
        // allowCancel argument.
        this.setCancelable(true);
        return R.layout.dialog_new_tuitor_tip;
    }

    @Override
    protected void initView() {

        findViewById(R.id.container).setOnClickListener(this::onClick);
        videoContainer = findViewById(R.id.video_container);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        // vHeight is written straight into the container's LayoutParams height in pixels, so 600
        // makes the container 600 px tall.
        ViewGroup.LayoutParams vlp = videoContainer.getLayoutParams();
        vlp.height = videoHeight;
        videoContainer.setLayoutParams(vlp);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.container){
            dismiss();
        }
    }
}
