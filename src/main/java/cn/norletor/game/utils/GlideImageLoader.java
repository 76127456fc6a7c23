/*
 * Serves as the image loader for both the banner library and the image picker. The picker's
 * Uri-based method loads through Glide and does not pass on the width and height it receives.
 */
package cn.norletor.game.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader implements com.lzy.imagepicker.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object o, ImageView imageView) {
    }

    @Override
    public void displayImage(Activity activity, Uri uri, ImageView imageView, int imageWidth, int imageHeight) {
        // Glide.with(activity) binds this load to the activity's lifecycle, using disk cache
        // strategy ALL.
        Glide.with(activity).load(uri).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
    }
}
