/*
 * Shows a full-width share sheet at the bottom of the screen for the image at shareUrl. The back
 * key or an outside tap closes it. share_save hands the URL to a new ShareAndSaveDialog and leaves
 * this sheet open. share_friend and share_circle load the URL as a Bitmap through Glide and pass
 * it to ShareUtil.shareImage, with true or false. They dismiss the sheet right away while the load
 * finishes on its own. tv_cancel only dismisses.
 */
package cn.norletor.game.view.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.norletor.game.R;
import cn.norletor.game.ui.viewholder.ShareAndSaveDialog;
import cn.norletor.game.utils.ShareUtil;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.DeviceUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class WebCheckShareDialog extends BaseDialog implements View.OnClickListener{

    private String shareUrl;

    public WebCheckShareDialog(Context context, String shareUrl) {
        super(context,R.style.dialog1);
        this.shareUrl = shareUrl;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_webcheck_share;
    }

    @Override
    protected void initView(){
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.share_save).setOnClickListener(this);
        findViewById(R.id.share_friend).setOnClickListener(this);
        findViewById(R.id.share_circle).setOnClickListener(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Exactly the screen width in pixels, with no side margin, unlike the centered dialogs
        // that subtract 40 dp.
        params.width = DeviceUtils.getScreenWidth(UIUtils.getAppContext());
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The animation style is set on the window before the attributes are applied, and the
        // gravity puts the sheet at the bottom.
        window.setWindowAnimations(R.style.AnimBottom);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.share_save:
                // The new dialog gets this dialog's context and the URL through setContent. This
                // sheet is not dismissed.
                new ShareAndSaveDialog(context).setContent(shareUrl);
                break;
            case R.id.share_friend:
                //分享朋友
                Glide.with(UIUtils.getAppContext())
                        .asBitmap()
                        .load(shareUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // true here and false in share_circle choose between the two share
                        // targets. If the load fails, onResourceReady is never called and nothing
                        // is shared.
                        ShareUtil.shareImage(UIUtils.getAppContext(),true,resource);
                    }

                });
                // Dismissed as soon as the load starts; the callback needs only the application
                // context, not this dialog.
                dismiss();
                break;
            case R.id.share_circle:
                //分享朋友圈
                Glide.with(UIUtils.getAppContext())
                        .asBitmap()
                        .load(shareUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // false picks the target that differs from the true passed by
                        // share_friend.
                        ShareUtil.shareImage(UIUtils.getAppContext(),false,resource);
                    }

                });
                dismiss();
                break;
        }

    }
}
