/*
 * Supplies images to the banner library: each page gets an ImageView that fills its parent in both
 * directions, and Glide loads the image into it.
 */
package cn.norletor.game.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class MainBannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Uses the application context rather than the passed context, so the load is not tied to
        // an activity's lifecycle and is not paused or cleared with it.
        Glide.with(UIUtils.getAppContext()).load(path).into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }
}
