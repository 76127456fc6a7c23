// Stand-in for youth Banner 1.4 API (com.youth.banner): no served version has the 1.4 API on androidx.
// Only what the app uses; views are built in code.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** The usual loader: pages are ImageViews; the app's subclass loads the image. */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
