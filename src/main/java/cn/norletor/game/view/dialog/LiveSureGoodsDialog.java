/*
 * Centered dialog showing a goods picture and name, with a close button and two share targets,
 * each of which dismisses it after acting. initView reads goodsName and imageUrl when it runs, and
 * the share buttons read shareUrl when tapped.
 */
package cn.norletor.game.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norletor.game.R;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.ShareUtil;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.taransform.RoundedCornersTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class LiveSureGoodsDialog extends BaseDialog implements View.OnClickListener {
    TextView goodsNameView;
    ImageView goodsImage;
    private String goodsName;
    private String imageUrl;
    private AlertDialogUtil.DialogOneListener listener;
    private String shareUrl;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_live_share_sure;
    }

    @Override
    protected void initView() {
        findViewById(R.id.live_share_close).setOnClickListener(this::onClick);
        findViewById(R.id.ll_circle).setOnClickListener(this::onClick);
        findViewById(R.id.ll_friend).setOnClickListener(this::onClick);
        goodsNameView = findViewById(R.id.tv_goods_name);
        goodsImage = findViewById(R.id.iv_goods_img);
        // An outside tap does not close it, but back does, and back skips the onConfirm call that
        // the close button makes.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // Without an image URL no load starts, and the image view keeps its layout default.
        if (!StringUtil.isEmpty(imageUrl)) {
            Glide.with(UIUtils.getAppContext())
                    .load(imageUrl)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(UIUtils.dpToPx(5), 0, RoundedCornersTransformation.CornerType.TOP)).dontAnimate())
                    .into(goodsImage);
        }
        // A null name shows as empty text.
        goodsNameView.setText(goodsName);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.live_share_close:
                if (null != listener) {
                    // The close button is the only path here that calls onConfirm; the share
                    // buttons dismiss without notifying the listener.
                    listener.onConfirm();
                }
                dismiss();
                break;
            case R.id.ll_circle:
                // The timeline and session targets both share the same shareUrl.
                ShareUtil.shareToTimeline(UIUtils.getAppContext(), shareUrl);
                dismiss();
                break;
            case R.id.ll_friend:
                ShareUtil.shareToSession(UIUtils.getAppContext(), shareUrl);
                dismiss();
                break;
        }
    }

    protected LiveSureGoodsDialog(Context context) {
        super(context, R.style.dialog1);
    }
}
