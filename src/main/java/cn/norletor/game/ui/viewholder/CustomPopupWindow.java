package cn.norletor.game.ui.viewholder;

import android.widget.PopupWindow;

/**
 * 自定义PopupWindow
 */
public class CustomPopupWindow extends PopupWindow {
}
