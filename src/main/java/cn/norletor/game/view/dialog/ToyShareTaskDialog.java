/*
 * Shows a centered dialog that cannot be cancelled, with a rounded-corner preview of the image at
 * shareUrl and three buttons: close, share_friend and share_circle. initView wires the buttons and
 * starts the preview load. onClick drops rapid repeat taps. Each share button loads the same URL
 * again as a Bitmap and passes it to ShareUtil.shareImage, with true for share_friend and false
 * for share_circle. The listener hears onClickLeft for share_friend and onClickRight for
 * share_circle. The dialog is dismissed as soon as the load starts, so the share itself happens
 * later, from the load callback.
 */
package cn.norletor.game.view.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.norletor.game.R;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.NoDoubleClickUtils;
import cn.norletor.game.utils.ShareUtil;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.taransform.RoundedCornersTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ToyShareTaskDialog extends BaseDialog implements View.OnClickListener {
    private String shareUrl;
    ImageView picView;
    AlertDialogUtil.DialogTwoListener listener;

    public ToyShareTaskDialog(Context context,String shareUrl, AlertDialogUtil.DialogTwoListener listener) {
        super(context, R.style.dialog1);
        this.context = context;
        this.shareUrl = shareUrl;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_toy_share_task;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.share_circle).setOnClickListener(this);
        findViewById(R.id.share_friend).setOnClickListener(this);
        picView=findViewById(R.id.ivPic);
        // Neither an outside tap nor the back key closes the dialog, so within this class it
        // leaves only through onClick.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // Glide is bound to the application context, so the load does not follow this dialog's
        // lifetime. dontAnimate shows the image without a transition.
        Glide.with(UIUtils.getAppContext())
                .load(shareUrl)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL))
                        .dontAnimate()
                )
                .into(picView);
    }

    @Override
    public void onClick(View v) {
        // A tap that NoDoubleClickUtils reports as too soon after the previous one is ignored, so
        // one gesture cannot share twice.
        if (NoDoubleClickUtils.isFastDoubleClick()){
            return;
        }
        switch (v.getId()){
            case R.id.iv_close:
                dismiss();
                break;

            case R.id.share_friend:
                // A fresh bitmap load of the same URL. Its callback uses only the application
                // context, so it does not need the dialog after the dismiss below. If the load
                // fails, onResourceReady is never called and nothing is shared.
                Glide.with(UIUtils.getAppContext())
                        .asBitmap()
                        .load(shareUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ShareUtil.shareImage(UIUtils.getAppContext(),true,resource);
                    }

                });

                // The listener is optional. It runs right after the load is started, before the
                // share has happened.
                if (listener!=null){
                    listener.onClickLeft();
                }
                dismiss();
                break;

            case R.id.share_circle:
                //分享朋友圈
                Glide.with(UIUtils.getAppContext())
                        .asBitmap()
                        .load(shareUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // false selects the other share target from the true passed for
                        // share_friend.
                        ShareUtil.shareImage(UIUtils.getAppContext(),false,resource);
                    }

                });

                if (listener!=null){
                    listener.onClickRight();
                }
                dismiss();
                break;
        }
    }
}
