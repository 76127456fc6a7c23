package cn.norletor.game.utils;

import android.app.Activity;
import android.content.DialogInterface;

import java.lang.ref.WeakReference;

/**
 * Cancelling the dialog, for example with back, finishes the weakly referenced activity.
 */
class AlertDialogUtil$10 implements DialogInterface.OnCancelListener {
    WeakReference val$activityRef;

    @Override
    public void onCancel(DialogInterface dialog) {
        Activity activity = (Activity) val$activityRef.get();
        activity.finish();
    }
}
