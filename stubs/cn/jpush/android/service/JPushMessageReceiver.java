package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Stand-in for JPush (the push service cannot be reached here): the receiver that JPush's
 * broadcast cn.jpush.android.intent.RECEIVE_MESSAGE reaches. The extra "jpush_kind" says which
 * callback to call: "alias", "tags" or "check_tag" with a JPushMessage in "jpush_message", or
 * "notification_opened" with a NotificationMessage in "jpush_notification".
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra("jpush_kind");
        if ("notification_opened".equals(kind)) {
            onNotifyMessageOpened(context, (NotificationMessage) intent.getSerializableExtra("jpush_notification"));
            return;
        }
        JPushMessage message = (JPushMessage) intent.getSerializableExtra("jpush_message");
        if ("alias".equals(kind)) {
            onAliasOperatorResult(context, message);
        } else if ("tags".equals(kind)) {
            onTagOperatorResult(context, message);
        } else if ("check_tag".equals(kind)) {
            onCheckTagOperatorResult(context, message);
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
