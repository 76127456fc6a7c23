/*
 * A full-width bottom share dialog offering share to a friend, share to the circle, and cancel.
 * Each share button calls ShareUtil, using the plain share when no share data was given and
 * otherwise sharing a webpage with cover built from that data. It then notifies the listener and
 * dismisses; cancel only dismisses.
 */
package cn.norletor.game.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.norletor.game.R;
import cn.norletor.game.bean.CommonSocketInfo;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.ShareUtil;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.DeviceUtils;

/**
 * 直播间分享弹窗
 */
public class LiveNewShareDialog extends BaseDialog implements View.OnClickListener {

    /**
     * May be null; null selects the plain share calls in onClick.
     */
    private CommonSocketInfo.DataBean shareData;
    AlertDialogUtil.DialogOneListener confirmListener;

    /**
     * 构造方法
     */
    public LiveNewShareDialog(Context context, CommonSocketInfo.DataBean data, AlertDialogUtil.DialogOneListener listener) {
        super(context, R.style.dialog1);
        // Stores the context in the field inherited from BaseDialog.
        this.context = context;
        this.shareData = data;
        this.confirmListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_live_share;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_cancel).setOnClickListener(this::onClick);
        findViewById(R.id.share_friend).setOnClickListener(this::onClick);
        findViewById(R.id.share_circle).setOnClickListener(this::onClick);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        int screenWidth = DeviceUtils.getScreenWidth(UIUtils.getAppContext());
        lp.width = screenWidth;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.AnimBottom);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_circle:// 分享至朋友圈
                if (shareData == null) {
                    ShareUtil.shareTimelineNow(UIUtils.getAppContext());
                } else {
                    // false selects the timeline share; the friend branch passes true for a
                    // session share.
                    ShareUtil.shareWebpageWithCover(UIUtils.getAppContext(), false, shareData);
                }
                // The listener fires after the share call, whichever of the two branches ran.
                if (this.confirmListener != null) {
                    this.confirmListener.onConfirm();
                }
                dismiss();
                break;
            case R.id.share_friend:// 分享给朋友
                if (shareData == null) {
                    ShareUtil.shareSessionNow(UIUtils.getAppContext());
                } else {
                    ShareUtil.shareWebpageWithCover(UIUtils.getAppContext(), true, shareData);
                }
                if (this.confirmListener != null) {
                    this.confirmListener.onConfirm();
                }
                dismiss();
                break;
            case R.id.tv_cancel: {// 取消
                dismiss();
                break;
            }
        }
    }
}
