/*
 * Lets the user drag an activity's whole content rightwards from the left screen edge and closes
 * the activity once it has left the screen. attachToActivity must run after the content is set,
 * since it moves the decor view's first child into this layout and puts the layout in its place. A
 * ViewDragHelper gets the touches through onInterceptTouchEvent and onTouchEvent, and DragCallback
 * clamps the drag and records contentLeft and scrollPercent. drawChild reads these for the scrim
 * and onLayout for the offset, while computeScroll drives the slide after release.
 */
package cn.norletor.game.view.swipebacklayout;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

/**
 * Holds an activity's content and lets the user drag it off to the right from the left edge;
 * released past 30% of the width (or flung right) it slides out and the activity finishes,
 * otherwise it slides back.
 */
public class SwipeBackLayout extends FrameLayout {
    /**
     * A fraction of the width: on a 1080 px wide layout a release with the page more than 324 px
     * to the right finishes the activity.
     */
    private static final float FINISH_THRESHOLD = 0.3f;
    // Darkening over the uncovered area when the page has not moved yet.
    private static final int SCRIM_ALPHA = 0x99;

    /**
     * Made in the constructor with DragCallback and tracks only the left edge.
     */
    private final ViewDragHelper dragHelper;
    private Activity activity;
    private View contentView;
    /**
     * The content's left edge as last set by a drag or settle, 0 at rest, so onLayout can put a
     * moved page back.
     */
    private int contentLeft;
    /**
     * Between 0 and 1: left divided by width, so left 540 on a width of 1080 gives 0.5.
     */
    private float scrollPercent;
    private boolean enableGesture = true;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public void setEnableGesture(boolean enable) {
        this.enableGesture = enable;
    }

    /**
     * Moves the activity's content from the window's decor into this layout, and this layout into
     * the decor.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        // The theme's window background resource id, or 0 when it has none; it is painted on the
        // moved content because the helper made the window itself transparent.
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor's first child holds the activity's whole view tree, which becomes this
        // layout's only child.
        View decorChild = decor.getChildAt(0);
        if (background != 0) {
            decorChild.setBackgroundResource(background);
        }
        // A view has one parent at a time, so it must leave the decor before addView takes it.
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With the gesture off, touches go straight to the children and this layout consumes none.
        if (!enableGesture) {
            return false;
        }
        // Returns true once the helper has captured an edge drag, after which the children stop
        // getting the gesture.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, even where no child took the
        // down event.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Super puts every child back at its normal position, which drops the drag offset; the
        // next lines restore it.
        super.onLayout(changed, left, top, right, bottom);
        // Keeps a dragged page where it is when something inside asks for a new layout.
        if (contentView != null && contentLeft != 0) {
            contentView.offsetLeftAndRight(contentLeft);
        }
    }

    @Override
    public void computeScroll() {
        // Moves the settle one step; each step calls onViewPositionChanged, and a new frame is
        // asked for until the slide ends.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (child == contentView && child.getLeft() > 0) {
            // Fades from 0x99 with the page at rest to 0 at full width; at scrollPercent 0.5 it is
            // 153 * 0.5, which is 76.
            int alpha = (int) (SCRIM_ALPHA * (1 - scrollPercent));
            canvas.save();
            // Only the strip uncovered to the left of the page is darkened.
            canvas.clipRect(0, 0, child.getLeft(), getHeight());
            // Shifting the alpha into the top byte gives black with that transparency.
            canvas.drawColor(alpha << 24);
            canvas.restore();
        }
        return result;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // A drag is taken only for the content and only when that pointer went down on the
            // left edge.
            return child == contentView && dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A positive range lets the helper treat horizontal movement past touch slop as a
            // drag.
            return 1;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the page between its resting place and fully off to the right.
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return 0;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            contentLeft = left;
            // A width of 0 before the first layout would divide by zero.
            scrollPercent = getWidth() == 0 ? 0 : (float) left / getWidth();
            invalidate();
            // The settle can report full width more than once, and isFinishing stops a second
            // finish.
            if (scrollPercent >= 1 && activity != null && !activity.isFinishing()) {
                activity.finish();
                // The page has already slid out, so no closing animation follows.
                activity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // A rightward fling faster than the helper's minimum velocity, or a position past the
            // threshold, slides out; on a width of 1000, left 250 is 0.25 and slides back unless
            // flung.
            int finalLeft = xvel > dragHelper.getMinVelocity() || scrollPercent > FINISH_THRESHOLD ? getWidth() : 0;
            // Starts the settle that computeScroll then runs frame by frame.
            dragHelper.settleCapturedViewAt(finalLeft, 0);
            invalidate();
        }
    }
}
