/*
 * A Glide bitmap listener that cuts a loaded bitmap into pieces with createBitmap and passes the
 * list, or a failure, to an ImageLoader.LoadListener. Both callbacks return false, so Glide goes
 * on with its normal handling of the target after the listener has been told.
 */
package cn.norletor.game.utils.net;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

/**
 * Cuts a tall bitmap into square slices of its width; the last slice holds the remainder.
 */
class SliceRequestListener implements RequestListener<Bitmap> {
    /**
     * Receives the slices or the failure. No constructor sets it, so it has to be assigned before
     * Glide calls back.
     */
    ImageLoader.LoadListener listener;

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        int height = resource.getHeight();
        int width = resource.getWidth();
        // Example: width 100 and height 250 give 2 full squares with 50 left over, so sliceCount
        // is 3. The loop cuts slices at y = 0 and y = 100, and the last slice starts at y = 200
        // and is 50 tall. With a height of 300, sliceCount is 3 and the last slice is a full 100.
        int sliceCount = height / width;
        if (height % width != 0){
            sliceCount+=1;
        }
        List<Bitmap> list = new ArrayList<>();
        for (int i = 0; i < sliceCount - 1; i++) {
            Bitmap bitmap = Bitmap.createBitmap(resource, 0, width * i, width, width);
            list.add(bitmap);
        }
        // Cut outside the loop so it can take whatever height is left, which may be smaller than
        // the width.
        Bitmap bitmap = Bitmap.createBitmap(resource, 0, width * (sliceCount - 1), width, height - width * (sliceCount - 1));
        list.add(bitmap);
        listener.onLoadSuccess(list);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        listener.onLoadFailed();
        return false;
    }
}
