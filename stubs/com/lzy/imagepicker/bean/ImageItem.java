// Stand-in for lzy ImagePicker (com.lzy.imagepicker): no fitting version is served (the app uses the
// Uri-based API). Only what the app uses; views are built in code.
package com.lzy.imagepicker.bean;

import android.net.Uri;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** One image from the device's media store. Serializable (the Uri travels as its string). */
public class ImageItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String name;
    public transient Uri uri;

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(uri == null ? null : uri.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String s = (String) in.readObject();
        uri = s == null ? null : Uri.parse(s);
    }
}
