package cn.norletor.game.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The catch button of the live room: an {@link ImageButton} (normal and pressed images from the
 * myImgBtn attributes) that reports onCatch when it is pressed while clickable.
 */
public class LyyNavImageView extends ImageButton {
    private ImageButtonOnListener catchListener;

    public interface ImageButtonOnListener {
        void onCatch();
    }

    public LyyNavImageView(Context context) {
        super(context);
        forwardPress();
    }

    public LyyNavImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        forwardPress();
    }

    private void forwardPress() {
        super.setImageButtonOnListener(new ImageButton.ImageButtonOnListener() {
            @Override
            public void onPress() {
                // setClickable(false) locks the button after a catch until the next game.
                if (isClickable() && catchListener != null) {
                    catchListener.onCatch();
                }
            }

            @Override
            public void onRelease() {
            }
        });
    }

    public void setListener(ImageButtonOnListener listener) {
        this.catchListener = listener;
    }
}
