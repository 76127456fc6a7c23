package cn.norletor.game.view.toast;

import android.content.Context;

import cn.norletor.game.utils.ToastUtils;

/**
 * Short messages for the user. All names show the text through {@link ToastUtils}, the app's one
 * shared Toast, so a new message replaces the one still showing.
 */
public class CustomToast {

    public static void show(String text) {
        ToastUtils.showToast(null, text);
    }

    public static void showText(String text) {
        ToastUtils.showToast(null, text);
    }

    public static void showToast(String text) {
        ToastUtils.showToast(null, text);
    }

    public static void showToast(Context context, String text) {
        ToastUtils.showToast(context, text);
    }

    public static void showWithContext(Context context, String text) {
        ToastUtils.showToast(context, text);
    }
}
