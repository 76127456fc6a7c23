/*
 * Glide target that runs when a bitmap arrives. It creates the fixed folder under external storage
 * if the folder is missing, saves the bitmap there through the dialog's saveBitmap, and shows a
 * toast naming the folder only when saveBitmap returns a non-empty path. The dialog field must be
 * assigned before the load completes.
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

class ToyDonateSaveTarget extends SimpleTarget<Bitmap> {
    ToyDonateDialog dialog;

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        // The trailing slash matters because saveBitmap appends the timestamped file name directly
        // to this path.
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
