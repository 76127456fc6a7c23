/*
 * Popup window that applies one fixed setup at construction: a background, the given animation
 * style, dismissal on an outside touch, and focus. Callers only pass content, size and animation.
 */
package cn.norletor.game.ui.view;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 自定义PopupWindow
 */
public class CustomPopupWindow extends PopupWindow {
    public CustomPopupWindow(View contentView, int width, int height, int animationStyle) {
        super(contentView, width, height);
        applyStyle(animationStyle);
    }

    private void applyStyle(int animationStyle) {
        // 设置背景，这样可以确保点击外部区域可以关闭 PopupWindow
        setBackgroundDrawable(new BitmapDrawable());
        // 设置动画样式
        setAnimationStyle(animationStyle);
        // 设置触摸外部可消失
        setOutsideTouchable(true);
        // 设置可获取焦点
        setFocusable(true);
    }
}
