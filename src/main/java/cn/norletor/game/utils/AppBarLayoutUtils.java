/*
 * Moves an AppBarLayout by setting the top-and-bottom offset of its AppBarLayout.Behavior, either
 * at once through setOffset or animated, with a ValueAnimator passing each frame's value back
 * through setOffset. Either way the offset changes only when the layout's behavior is an
 * AppBarLayout.Behavior; with another behavior the call does nothing.
 */
package cn.norletor.game.utils;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarLayoutUtils {
    //通过Animator设置移动的偏移量
    private static void setOffsetFromAnimator(AppBarLayout appBarLayout, ValueAnimator valueAnimator) {
        // The animator is built with ofInt, so every animated value is an Integer and this cast
        // holds.
        Integer val = (Integer) valueAnimator.getAnimatedValue();
        setOffset(appBarLayout, val);
    }

    /**
     * 设置一次偏移量，不带动画
     *
     * @param val 偏移量
     */
    public static void setOffset(AppBarLayout appBarLayout, int val) {
        // Unlike animateOffset, the parameters are cast without a check, so a layout whose parent
        // is not a CoordinatorLayout makes this throw ClassCastException.
        CoordinatorLayout.LayoutParams coordinatorParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = coordinatorParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior behavior2 = (AppBarLayout.Behavior) behavior;
            behavior2.setTopAndBottomOffset(val);
        }
    }


    /**
     * 设置顶部整体的偏移量，带动画
     *
     * @param offset       偏移量
     * @param duration     时长
     */
    public static void animateOffset(final AppBarLayout appBarLayout, int offset, long duration) {
        ViewGroup.LayoutParams params = appBarLayout.getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                final AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                int currentOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                // Animation starts from the current offset; with current 0, offset -200 and
                // duration 300, frames run from 0 to -200 over 300 ms, slowing toward the end.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(currentOffset, offset).setDuration(duration);
                valueAnimator.setInterpolator(new DecelerateInterpolator());
                valueAnimator.addUpdateListener(valueAnimator1 -> setOffsetFromAnimator(appBarLayout, valueAnimator1));
                valueAnimator.start();
            }
        }
    }

}
