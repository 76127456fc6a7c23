/*
 * Writes the decoder's current frame rate into a TextView each time it runs. A negative rate
 * blanks the text, and readings of 24 or 26 show as 25, and 29 or 31 as 30.
 */
package cn.norletor.game.delayed;

import android.widget.TextView;

import cn.norletor.game.utils.rtsp.RtspDecoder;

public class FpsViewObserver extends DelayedRunnableObserver implements Runnable {

    private TextView fpsView;

    @Override
    public void run() {
        int fps = RtspDecoder.getInstance().getFps();
        if (fps < 0) {
            fpsView.setText("  ");
        } else {
            int displayFps = fps;
            // For example, 31 displays as 30, while 28 and 32 pass through unchanged.
            switch (fps) {
                case 29:
                case 31:
                    displayFps = 30;
                    break;
                case 24:
                case 26:
                    displayFps = 25;
                    break;
            }
            fpsView.setText(String.valueOf(displayFps));
        }
    }

}
