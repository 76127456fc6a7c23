/*
 * 群任务 popup that shows a remote picture with close, save and share actions, using one of two
 * layouts chosen by a flag. The constructor keeps the URL, the flag and the listener. getLayoutId
 * picks the layout from the flag, and initView then wires the controls and loads the picture
 * through Glide. Every click first passes a fast double-click guard. Share loads the URL as a
 * bitmap for ShareUtil, and save hands the URL to a ShareAndSaveDialog. saveBitmap, which
 * ToyGroupTaskSaveTarget calls, writes a timestamped JPEG and requests a media scan.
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
 * 群任务弹框
 */
public class ToyGroupTaskDialog extends BaseDialog implements View.OnClickListener {


    /**
     * Called through onClickLeft when share is pressed; it may be null.
     */
    AlertDialogUtil.DialogTwoListener listener;
    private String url;
    // 是否显示群任务布局 默认为true
    private volatile boolean isGroupTask = true;
    ImageView picView;

    public ToyGroupTaskDialog(Context context, String url, boolean isGroupTask, AlertDialogUtil.DialogTwoListener listener) {
        super(context, R.style.dialog1);
        this.context = context;
        this.url = url;
        this.listener = listener;
        // Replaces the default of true with the caller's choice.
        this.isGroupTask = isGroupTask;
    }

    @Override
    public int getLayoutId() {
        // true selects dialog_group_task and false selects dialog_micro_game. Both layouts need
        // iv_close, save_img, share_friend and ivPic, because initView looks up and uses each of
        // them.
        if (isGroupTask){
            return R.layout.dialog_group_task;
        }
        return R.layout.dialog_micro_game;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_close).setOnClickListener(this::onClick);
        findViewById(R.id.save_img).setOnClickListener(this::onClick);
        findViewById(R.id.share_friend).setOnClickListener(this::onClick);
        picView = findViewById(R.id.ivPic);
        setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside tap closes the dialog; from the user's side, only
        // the close button dismisses it.
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // Loads with the application context, so the request follows the app's lifecycle;
        // dontAnimate skips Glide's transition.
        Glide.with(UIUtils.getAppContext()).load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL))
                        .dontAnimate()).into(picView);
    }

    /**
     * The file name is filePath plus the millisecond time plus .jpg. For example, "/a/b/" and
     * 123456 give "/a/b/123456.jpg", so filePath needs a trailing separator. The method returns
     * that path on success and an empty string when anything throws.
     */
    public String saveBitmap(String filePath, Bitmap bitmap) {
        String fileName = filePath + System.currentTimeMillis() + ".jpg";
        try {
            File file = new File(fileName);
            if (!file.exists()) {

                file.createNewFile();
            }
            // Both streams are declared in the try-with-resources, so each one is closed even if
            // compress throws.
            try (FileOutputStream fos = new FileOutputStream(fileName);
                 BufferedOutputStream bos = new BufferedOutputStream(fos)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
            }
            Uri uri = Uri.fromFile(file);
            // The scan broadcast asks the media scanner to index the new file.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return fileName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that the utility flags as too fast are ignored before any action.
        if (NoDoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {

            case R.id.iv_close:
                dismiss();
                break;
            case R.id.share_friend:


                // The bitmap load is asynchronous, so onClickLeft below fires before the share has
                // begun.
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
                // Saving goes to a new ShareAndSaveDialog given the URL; this path does not call
                // saveBitmap.
                new ShareAndSaveDialog(context).setContent(url);
                break;
            default:
                break;

        }
    }
}
