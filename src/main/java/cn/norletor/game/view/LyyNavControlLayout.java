package cn.norletor.game.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The direction pad of {@link NavControlLayout} for the live room: a press reports its direction
 * code ("F", "B", "L", "R") through onNavigate and a release reports onNavRelease. While the nav is
 * disabled the pad takes no touches.
 */
public class LyyNavControlLayout extends NavControlLayout {
    private OnNavAndSpeedListener navListener;
    private boolean navEnabled = true;

    public interface OnNavAndSpeedListener {
        void onNavigate(String nav);

        void onNavRelease();
    }

    public LyyNavControlLayout(Context context) {
        super(context);
        forwardDirections();
    }

    public LyyNavControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        forwardDirections();
    }

    private void forwardDirections() {
        // NavControlLayout sends "U" for every release and the direction code for every press.
        super.setNavOnClickListener(dir -> {
            if (navListener == null) {
                return;
            }
            if ("U".equals(dir)) {
                navListener.onNavRelease();
            } else {
                navListener.onNavigate(dir);
            }
        });
    }

    public void setNavOnClickListener(OnNavAndSpeedListener listener) {
        this.navListener = listener;
    }

    public void enableNav() {
        navEnabled = true;
    }

    public void disableNav() {
        navEnabled = false;
    }

    /**
     * Back to the state between games: touches are off and a button still held is let go.
     */
    public void reset() {
        disableNav();
        long now = SystemClock.uptimeMillis();
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taking the touches away from the buttons sends them a cancel, so no press goes out.
        return !navEnabled || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !navEnabled || super.onTouchEvent(event);
    }
}
