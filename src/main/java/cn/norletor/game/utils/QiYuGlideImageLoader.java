/*
 * Adapts the QiYu customer-service SDK's image-loading interface to Glide, loading through
 * UIUtils.getAppContext(). loadImageSync answers only from Glide's cache and blocks until that
 * lookup ends. loadImage fetches asynchronously and reports to the listener. Both turn
 * non-positive sizes into the original image size through size.
 */
package cn.norletor.game.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * 七鱼客服的图片加载，交给 Glide
 */
public class QiYuGlideImageLoader implements UnicornImageLoader {

    /** 只取 Glide 缓存中已有的图片，没有时返回 null */
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        try {
            // submit().get() blocks the calling thread. A cache miss makes the request fail and
            // surfaces as an exception, which is turned into null here like any other error.
            return Glide.with(UIUtils.getAppContext()).asBitmap().load(uri)
                    .apply(new RequestOptions().onlyRetrieveFromCache(true))
                    .submit(size(width), size(height)).get();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        // The target is sized from the requested width and height after size has replaced
        // non-positive values.
        Glide.with(UIUtils.getAppContext()).asBitmap().load(uri)
                .into(new CustomTarget<Bitmap>(size(width), size(height)) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (listener != null) {
                            listener.onLoadComplete(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (listener != null) {
                            // No exception or drawable is passed on; the listener only learns that
                            // loading failed.
                            listener.onLoadFailed(null);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /** 宽高不大于 0 时按原图大小 */
    private static int size(int value) {
        // For example, a width of 0 becomes Target.SIZE_ORIGINAL, while 120 stays 120.
        return value > 0 ? value : Target.SIZE_ORIGINAL;
    }
}
