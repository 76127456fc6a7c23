/*
 * 签到 dialog that holds two optional callbacks, one for closing and one for signing. The click
 * listener classes in this package read these package-visible fields and call them, each after
 * checking for null.
 */
package cn.norletor.game.view.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 签到对话框
 */
public class SignDialog extends Dialog {

    OnCloseListener closeListener;
    OnSignClickListener signListener;

    public void setOnCloseClickListener(OnCloseListener listener) {
        closeListener = listener;
    }

    public void setOnSignClickListener(OnSignClickListener listener) {
        signListener = listener;
    }

    protected SignDialog(Context context) {
        super(context);
    }

    public interface OnCloseListener {

        public void onClose();
    }

    public interface OnSignClickListener {

        public void onSignClick();
    }
}
