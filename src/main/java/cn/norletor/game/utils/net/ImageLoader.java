/*
 * Static Glide helpers that load an image from a URL into an ImageView. They differ only in
 * placeholder and transform handling. When a drawable is passed, it is shown both while loading
 * and when loading fails. loadWithDefaultPlaceholder uses one fixed app drawable instead.
 * LoadListener is the callback that SliceRequestListener reports its results to.
 */
package cn.norletor.game.utils.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.norletor.game.R;
import cn.norletor.game.utils.taransform.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public final class ImageLoader {
    public static void loadWithPlaceholder(Context context, int drawable, String url, ImageView view) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(drawable).error(drawable)).into(view);
    }

    public static void loadRounded(Context context, int drawable, String url, ImageView view, int radius) {
        // The rounding transform with dontAnimate is applied first and the placeholder options
        // second. Glide merges both option sets, so the result is rounded and has no fade-in.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, radius)).dontAnimate()).apply(new RequestOptions().placeholder(drawable).error(drawable)).into(view);
    }

    public static void load(Context context, String url, ImageView view) {
        // Has no placeholder or error image, so the view keeps whatever it showed until the image
        // arrives.
        Glide.with(context).load(url).into(view);
    }

    public static void loadWithDefaultPlaceholder(Context context, String url, ImageView view) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(R.drawable.loading_default_bg).error(R.drawable.loading_default_bg)).into(view);
    }

    /**
     * Gets either the list of slices cut from a loaded bitmap or a single failure call.
     */
    public interface LoadListener {
        void onLoadSuccess(List<Bitmap> list);

        void onLoadFailed();
    }
}
