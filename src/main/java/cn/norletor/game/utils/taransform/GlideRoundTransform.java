/*
 * Glide transformation that centre-crops the image to the requested size and then rounds all four
 * corners with no margin. The dp radius is converted to pixels once, at construction.
 */
package cn.norletor.game.utils.taransform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import cn.norletor.game.utils.DimenUtils;

/**
 * Glide 居中裁剪后四角圆角，radius 以 dp 计
 */
public class GlideRoundTransform extends RoundedCornersTransformation {

    public GlideRoundTransform(Context context, int radius) {
        super(DimenUtils.dpToPx(context, radius), 0, CornerType.ALL);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the corners are rounded on the final-size bitmap; the parent's
        // transform would round the uncropped source.
        return roundCorners(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }
}
