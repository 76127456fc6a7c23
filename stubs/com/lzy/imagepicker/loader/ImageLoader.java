// Stand-in for lzy ImagePicker (com.lzy.imagepicker): no fitting version is served (the app uses the
// Uri-based API). Only what the app uses; views are built in code.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import java.io.Serializable;

/** The app's image loader: draws a picked or listed image into an ImageView. */
public interface ImageLoader extends Serializable {
    void displayImage(Activity activity, Uri uri, ImageView imageView, int width, int height);
}
