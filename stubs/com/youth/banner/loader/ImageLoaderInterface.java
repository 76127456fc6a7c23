// Stand-in for youth Banner 1.4 API (com.youth.banner): no served version has the 1.4 API on androidx.
// Only what the app uses; views are built in code.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/** Makes a page view and shows one image (path: whatever the app put in the image list) in it. */
public interface ImageLoaderInterface<T extends View> extends Serializable {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
