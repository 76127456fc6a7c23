/*
 * Detects the soft keyboard opening and closing in an activity by watching how tall the visible
 * part of its window is. The constructor registers a global layout listener on the decor view. On
 * each layout pass it compares the visible frame height with the last height it accepted. A drop
 * of more than 200 pixels reports the keyboard as shown and a rise of more than 200 reports it as
 * hidden, each with the size of the change. The callback setter is private, so attach is the only
 * way to give an instance a listener.
 */
package cn.norletor.game.utils.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * desc :软键盘监听功能实现
 */
public class SoftKeyBoardListener {
    /**
     * Root view of the activity window; its visible display frame is measured on every layout
     * pass.
     */
    private View decorView;
    /**
     * Last accepted visible height. 0 means nothing has been measured yet, so the first pass only
     * stores a value. Changes of 200 pixels or less leave it unchanged, so the next pass still
     * compares against the same value.
     */
    int previousHeight;
    /**
     * Stays null until attach sets it; while null, height changes are still tracked but nobody is
     * notified.
     */
    private OnSoftKeyBoardChangeListener changeListener;

    /**
     * 这里必须绑定一个Activity，因为会通过活动拿到根View
     *
     * @param activity 需要传入当前activity
     */
    public SoftKeyBoardListener(Activity activity) {

        //获取Activity最底层
        decorView = activity.getWindow().getDecorView();
        //注意添加流局布局监听，主要为了能拿到根View的底部高度
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                // Fills rect with the area of the window that is not covered by system UI such as
                // the keyboard.
                decorView.getWindowVisibleDisplayFrame(rect);
                //获取到可用空间的高度
                int height = rect.height();
                //初始化之前的高度值
                if (previousHeight == 0) {
                    previousHeight = height;
                    return;
                }
                //高度相同忽略
                if (previousHeight == height) {
                    return;
                }
                //键盘显示
                if (previousHeight - height > 200) {
                    if (changeListener != null) {
                        changeListener.onKeyboardShown(previousHeight - height);
                    }
                    previousHeight = height;
                    return;
                }
                //键盘收起
                if (height - previousHeight > 200) {
                    if (changeListener != null) {
                        changeListener.onKeyboardHidden(height - previousHeight);
                    }
                    previousHeight = height;
                }
            }
        });
    }


    /**
     * Builds a listener bound to the activity's decor view and sets the callback on it. The
     * instance is not returned to the caller.
     */
    public static void attach(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity).setOnSoftKeyBoardChangeListener(listener);
    }


    /**
     * 设置软键盘改变监听回调
     *
     * @param changeListener 监听实例
     */
    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener changeListener) {

        this.changeListener = changeListener;

    }


    /**
     * 定义软键盘监听接口
     */
    public interface OnSoftKeyBoardChangeListener {

        /**
         * 键盘显示
         */
        void onKeyboardShown(int height);

        /**
         * 键盘收起
         */
        void onKeyboardHidden(int height);

    }
}
