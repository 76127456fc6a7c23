/*
 * Banner loader for gift detail images: Glide loads each path into the view, showing the default
 * user icon as the placeholder while loading and as the error image if loading fails.
 */
package cn.norletor.game.utils;

import android.content.Context;
import android.widget.ImageView;

import cn.norletor.game.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class GiftDetailBannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).apply(new RequestOptions().placeholder(R.drawable.user_default_icon).error(R.drawable.user_default_icon)).into(imageView);
    }
}
