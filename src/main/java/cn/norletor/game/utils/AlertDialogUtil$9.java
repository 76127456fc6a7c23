package cn.norletor.game.utils;

import android.app.Activity;
import android.content.DialogInterface;

import java.lang.ref.WeakReference;

/**
 * Any button finishes the activity. The weak reference does not keep that activity alive.
 */
class AlertDialogUtil$9 implements DialogInterface.OnClickListener {
    WeakReference val$activityRef;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity activity = (Activity) val$activityRef.get();
        activity.finish();
    }
}
