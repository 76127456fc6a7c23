/*
 * Reuses one static Toast, built on the application context on the first call, and replaces its
 * text each time, so a new message replaces the old one instead of queuing.
 */
package cn.norletor.game.utils;

import android.content.Context;
import android.widget.Toast;

import cn.norletor.game.base.Dollapplication;

public class ToastUtils {
    private static Toast toast;

    public static void showToast(Context ctx, String content) {
        if (toast == null) {
            toast = Toast.makeText(Dollapplication.getInstance(), content,
                    Toast.LENGTH_SHORT);
        }
        toast.setText(content);
        toast.show();
    }
}
