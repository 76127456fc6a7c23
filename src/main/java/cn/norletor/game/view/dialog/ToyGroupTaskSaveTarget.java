/*
 * Glide target that runs when a bitmap arrives. It creates the fixed folder under external storage
 * if needed, saves the bitmap there through the group-task dialog's saveBitmap, and shows a toast
 * naming the folder only when the returned path is non-empty. The dialog field has to be set
 * before the load finishes.
 */
package cn.norletor.game.view.dialog;

import android.graphics.Bitmap;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.ToastUtils;
import cn.norletor.game.utils.UIUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

class ToyGroupTaskSaveTarget extends SimpleTarget<Bitmap> {
    ToyGroupTaskDialog dialog;

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        // Ends with a slash because saveBitmap appends the timestamped file name directly to it.
        String filePath = Environment.getExternalStorageDirectory().getPath() + "/sampleapp/MicroMsg/抓娃娃联盟/";
        File dir = new File(filePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String path = dialog.saveBitmap(filePath, bitmap);
        if (!StringUtil.isEmpty(path)) {
            ToastUtils.showToast(UIUtils.getAppContext(), "图片已保存至sampleapp/MicroMsg/抓娃娃联盟/文件夹");
        }
    }
}
