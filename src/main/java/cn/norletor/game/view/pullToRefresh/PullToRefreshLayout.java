package cn.norletor.game.view.pullToRefresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps one content view (from the layout) and adds a refresh header above it. A downward drag
 * that starts while the content shows its top ({@link Pullable#canPullDown()}, or a content that
 * cannot scroll up) pulls the header in; releasing it past its height starts a refresh and calls
 * {@link OnPullListener#onRefresh}. The caller ends it with {@link #refreshFinish(int)}.
 */
public class PullToRefreshLayout extends FrameLayout {
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int DONE = 3;
    // The header follows the finger at half speed.
    private static final float RESISTANCE = 0.5f;

    private int state = INIT;
    private OnPullListener pullListener;
    private LinearLayout headView;
    private ProgressBar headProgress;
    private TextView headText;
    private int headHeight;
    private float pullOffset;
    private float downY;
    private float lastY;
    private boolean pulling;
    private int touchSlop;
    private ValueAnimator backAnimator;
    private final Runnable hideRunnable = () -> animateTo(0);

    public interface OnPullListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    public PullToRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        headView = new LinearLayout(context);
        headView.setGravity(Gravity.CENTER);
        headProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        headView.addView(headProgress);
        headText = new TextView(context);
        headText.setTextColor(Color.GRAY);
        headText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        headText.setPadding(headHeight / 6, 0, 0, 0);
        headView.addView(headText);
        // Added first, so the content from the layout is drawn over it and it sits above the top
        // edge until pulled.
        addView(headView, new LayoutParams(LayoutParams.MATCH_PARENT, headHeight, Gravity.TOP));
        setState(INIT);
        applyOffset();
    }

    public void setOnPullListener(OnPullListener listener) {
        this.pullListener = listener;
    }

    /**
     * Ends a refresh: shows the result for a moment, then hides the header.
     *
     * @param result {@link #SUCCEED} or {@link #FAIL}
     */
    public void refreshFinish(int result) {
        // Loads that were not started by a pull (the first load) have no header to hide.
        if (state != REFRESHING) {
            return;
        }
        state = DONE;
        headProgress.setVisibility(View.GONE);
        headText.setText(result == SUCCEED ? "刷新成功" : "刷新失败");
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, 500);
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != headView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private boolean canPullDown() {
        View content = getContentView();
        if (content instanceof Pullable) {
            return ((Pullable) content).canPullDown();
        }
        return content != null && !content.canScrollVertically(-1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                float dy = y - lastY;
                lastY = y;
                if (!pulling && state == INIT && dy > 0 && y - downY > touchSlop && canPullDown()) {
                    pulling = true;
                    if (backAnimator != null) {
                        backAnimator.cancel();
                    }
                    // The children lose the rest of this gesture: a press or a scroll stops here.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (pulling) {
                    pullOffset = Math.max(0, pullOffset + dy * RESISTANCE);
                    applyOffset();
                    setState(pullOffset >= headHeight ? RELEASE_TO_REFRESH : INIT);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (state == RELEASE_TO_REFRESH) {
                        setState(REFRESHING);
                        animateTo(headHeight);
                        if (pullListener != null) {
                            pullListener.onRefresh(this);
                        }
                    } else {
                        animateTo(0);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void setState(int newState) {
        state = newState;
        switch (newState) {
            case INIT:
                headProgress.setVisibility(View.GONE);
                headText.setText("下拉刷新");
                break;
            case RELEASE_TO_REFRESH:
                headProgress.setVisibility(View.GONE);
                headText.setText("释放立即刷新");
                break;
            case REFRESHING:
                headProgress.setVisibility(View.VISIBLE);
                headText.setText("正在刷新...");
                break;
        }
    }

    private void animateTo(float target) {
        if (backAnimator != null) {
            backAnimator.cancel();
        }
        backAnimator = ValueAnimator.ofFloat(pullOffset, target);
        backAnimator.setDuration(200);
        backAnimator.addUpdateListener(animation -> {
            pullOffset = (float) animation.getAnimatedValue();
            applyOffset();
        });
        if (target == 0) {
            backAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // A finished refresh is over once the header is hidden again.
                    if (state == DONE && pullOffset == 0) {
                        setState(INIT);
                    }
                }
            });
        }
        backAnimator.start();
    }

    private void applyOffset() {
        headView.setTranslationY(pullOffset - headHeight);
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(pullOffset);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        applyOffset();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A hide that a detach stopped runs again, so the header does not stay and block new pulls.
        if (state == DONE || state == INIT && pullOffset > 0) {
            post(hideRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(hideRunnable);
        if (backAnimator != null) {
            backAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
