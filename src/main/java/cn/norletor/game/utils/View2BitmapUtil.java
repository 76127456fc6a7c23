/*
 * Renders a laid-out view into an ARGB_8888 bitmap and writes bitmaps to disk as PNG files.
 */
package cn.norletor.game.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class View2BitmapUtil {

    /** 把已布局的 view 画成同样大小的图片 */
    public static Bitmap viewToBitmap(View view) {
        // A view that has not been laid out has a width or height of 0, and createBitmap throws
        // for a zero size.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** 以 PNG 写入 filePath，返回该路径；写入失败返回 null */
    public static String saveBitmap(Context context, Bitmap bitmap, String filePath) {
        File file = new File(filePath);
        File parent = file.getParentFile();
        // Missing parent directories are created first so that FileOutputStream can open the file.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect; try-with-resources closes
            // the stream on every path.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
