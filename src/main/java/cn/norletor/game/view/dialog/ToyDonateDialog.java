/*
 * 娃娃捐赠 popup that shows a remote picture with close, save and share actions. The constructor keeps
 * the image URL and the listener. initView loads the URL into the image view through Glide. Every
 * click first passes a fast double-click guard. Share loads the same URL again as a bitmap and
 * hands it to ShareUtil once it is ready, while save opens a ShareAndSaveDialog for the URL.
 * saveBitmap, which ToyDonateSaveTarget calls, writes a bitmap as a timestamped JPEG and asks the
 * media scanner to index it.
 */
package cn.norletor.game.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.norletor.game.R;
import cn.norletor.game.ui.viewholder.ShareAndSaveDialog;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.NoDoubleClickUtils;
import cn.norletor.game.utils.ShareUtil;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.taransform.RoundedCornersTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 娃娃捐赠弹框
 */
public class ToyDonateDialog extends BaseDialog implements View.OnClickListener {


    /**
     * Called through onClickLeft when share is pressed; it may be null.
     */
    AlertDialogUtil.DialogTwoListener listener;
    private String url;
    ImageView picView;

    public ToyDonateDialog(Context context, String url, AlertDialogUtil.DialogTwoListener listener) {
        super(context, R.style.dialog1);
        this.context = context;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_donate_toy;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_close).setOnClickListener(this::onClick);
        findViewById(R.id.save_img).setOnClickListener(this::onClick);
        findViewById(R.id.share_friend).setOnClickListener(this::onClick);
        picView = findViewById(R.id.ivPic);
        // The back key can cancel the dialog, but taps outside the window cannot.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // The image loads with the application context, so the request follows the app's lifecycle
        // rather than this dialog's; dontAnimate skips Glide's transition.
        Glide.with(UIUtils.getAppContext()).load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL))
                        .dontAnimate()).into(picView);
    }

    /**
     * The file name is filePath with the current millisecond time and .jpg appended. For example,
     * "/a/b/" and 123456 give "/a/b/123456.jpg", so filePath must end with a separator. The method
     * returns the full path on success and an empty string if any step throws; callers test for
     * the empty string.
     */
    public String saveBitmap(String filePath, Bitmap bitmap) {
        String fileName = filePath + System.currentTimeMillis() + ".jpg";
        try {
            File file = new File(fileName);
            if (!file.exists()) {

                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(fileName);
            // JPEG at quality 100. The try-with-resources closes the buffered stream, which also
            // closes fos beneath it.
            try (BufferedOutputStream bos = new BufferedOutputStream(fos)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
            }
            Uri uri = Uri.fromFile(file);
            // The scan broadcast lets the media scanner index the new file so it appears in
            // gallery views.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return fileName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that the utility reports as too fast are dropped before any action runs.
        if (NoDoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {

            case R.id.iv_close:
                dismiss();
                break;
            case R.id.share_friend:


                // The bitmap load is asynchronous, so the listener below is notified right away,
                // before the share has started.
                Glide.with(UIUtils.getAppContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        ShareUtil.shareImage(UIUtils.getAppContext(), true, bitmap);
                    }
                });

                if (listener != null) {
                    listener.onClickLeft();
                }

                break;
            case R.id.save_img:
                // Save is handed to a new ShareAndSaveDialog that is given the URL; saveBitmap is
                // not called on this path.
                new ShareAndSaveDialog(context).setContent(url);
                break;
            default:
                break;

        }
    }
}
