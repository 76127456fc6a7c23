package cn.norletor.game.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Countdown ring: while counting down it draws one loop whose arc shrinks from full to nothing
 * over the countdown time, and tells the listener when the time has run out.
 */
public class SingleLooperView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    private int countdownTime;
    // Share of the whole time still left, from 1 down to 0.
    private float remaining;
    private ValueAnimator animator;
    private AddCountDownListener countDownListener;

    public interface AddCountDownListener {
        void onCountDownFinish();
    }

    public SingleLooperView(Context context) {
        super(context);
        init();
    }

    public SingleLooperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SingleLooperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0x33FFFFFF);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.rgb(0xFF, 0xC8, 0x00));
    }

    /**
     * @param seconds the whole countdown, which the ring stands for when full
     */
    public void setCountdownTime(int seconds) {
        this.countdownTime = seconds;
    }

    /**
     * Counts the whole countdown time down from the start.
     */
    public void startCountdown() {
        startCountdownFrom(countdownTime);
    }

    /**
     * Counts down the given seconds, drawn as their share of the countdown time.
     */
    public void startCountdownFrom(int seconds) {
        cancelAnimator();
        if (seconds <= 0 || countdownTime <= 0) {
            remaining = 0;
            invalidate();
            return;
        }
        float from = Math.min(1f, (float) seconds / countdownTime);
        animator = ValueAnimator.ofFloat(from, 0f);
        animator.setDuration(seconds * 1000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            remaining = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animation == animator) {
                    animator = null;
                }
                // Only a countdown that ran out is reported; a stopped one is not.
                if (!cancelled && countDownListener != null) {
                    countDownListener.onCountDownFinish();
                }
            }
        });
        animator.start();
    }

    public void stopCountdown() {
        cancelAnimator();
        remaining = 0;
        invalidate();
    }

    public boolean isCountingDown() {
        return animator != null && animator.isRunning();
    }

    public void setAddCountDownListener(AddCountDownListener listener) {
        this.countDownListener = listener;
    }

    private void cancelAnimator() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (remaining <= 0) {
            return;
        }
        float half = arcPaint.getStrokeWidth() / 2;
        ringBounds.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(ringBounds, trackPaint);
        // Starts at twelve o'clock and runs clockwise.
        canvas.drawArc(ringBounds, -90, 360 * remaining, false, arcPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimator();
        super.onDetachedFromWindow();
    }
}
