/*
 * Glide bitmap transformation that repaints a bitmap through a clamped BitmapShader into a
 * rounded-rectangle path. Only the chosen corners are rounded, and the margin is left transparent.
 * Subclasses call roundCorners after their own processing. equals, hashCode and the disk cache key
 * all combine the runtime class, radius, margin and corner type, so Glide caches each distinct
 * setting, and each subclass, separately.
 */
package cn.norletor.game.utils.taransform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角：radius、margin 以像素计，cornerType 选择哪几个角为圆角
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Only used as the prefix of the disk cache key.
     */
    private static final String ID = "cn.norletor.game.utils.taransform.RoundedCornersTransformation";

    public enum CornerType {
        ALL, TOP, BOTTOM, LEFT, RIGHT
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return roundCorners(pool, toTransform);
    }

    protected Bitmap roundCorners(BitmapPool pool, Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        // The result has the source's size; outWidth and outHeight are not used here, so nothing
        // is scaled.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // The pixels outside the path must stay transparent, so the bitmap has to be marked as
        // having alpha.
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader has no matrix, so source pixels stay at their own coordinates; a margin cuts
        // the edges away rather than shifting or shrinking the image.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Example: a 200x100 source with margin 10 gives the rect (10,10)-(190,90).
        RectF rect = new RectF(margin, margin, width - margin, height - margin);
        float r = radius;
        // Four x/y radius pairs in clockwise order: top-left, top-right, bottom-right,
        // bottom-left. For example, LEFT rounds only top-left and bottom-left.
        float[] radii;
        switch (cornerType) {
            case TOP:
                radii = new float[]{r, r, r, r, 0, 0, 0, 0};
                break;
            case BOTTOM:
                radii = new float[]{0, 0, 0, 0, r, r, r, r};
                break;
            case LEFT:
                radii = new float[]{r, r, 0, 0, 0, 0, r, r};
                break;
            case RIGHT:
                radii = new float[]{0, 0, r, r, r, r, 0, 0};
                break;
            case ALL:
            default:
                radii = new float[]{r, r, r, r, r, r, r, r};
                break;
        }
        Path path = new Path();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // The getClass comparison keeps a subclass instance from equalling a base instance with
        // the same values.
        if (!(o instanceof RoundedCornersTransformation) || o.getClass() != getClass()) {
            return false;
        }
        RoundedCornersTransformation other = (RoundedCornersTransformation) o;
        return other.radius == radius && other.margin == margin && other.cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal transformations always hash alike.
        return (getClass().getName() + radius + "_" + margin + "_" + cornerType).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Any change to this string makes earlier disk cache entries miss.
        messageDigest.update((ID + getClass().getName() + radius + "_" + margin + "_" + cornerType)
                .getBytes(Charset.forName("UTF-8")));
    }
}
