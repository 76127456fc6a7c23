// Stand-in for lzy ImagePicker (com.lzy.imagepicker): no fitting version is served (the app uses the
// Uri-based API). Only what the app uses; views are built in code.
package com.lzy.imagepicker.view;

/** Holds the crop-frame shapes (the app only names the shape; the crop view itself is not used in multi-select). */
public class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
