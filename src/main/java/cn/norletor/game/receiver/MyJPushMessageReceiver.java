/*
 * Receives JPush callbacks. Alias, tag and tag-check results go first to the shared
 * TagAliasOperatorHelper singleton and then to the base receiver. A tapped notification instead
 * opens the welcome activity as a launcher intent.
 */
package cn.norletor.game.receiver;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import cn.norletor.game.os.Logger;
import cn.norletor.game.utils.jpush.TagAliasOperatorHelper;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper sees the result before the base implementation runs.
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Logger.info("onNotifyMessageOpened");
        // 启动首页
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // NEW_TASK is needed because the receiver's context is not an activity, and Android
        // rejects starting an activity from such a context without it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The explicit package and class name make the intent resolve to exactly this activity,
        // whatever else declares the launcher category.
        ComponentName cn = new ComponentName("cn.norletor.game", "cn.norletor.game.ui.activity.WelcomeActivity");
        intent.setComponent(cn);
        context.startActivity(intent);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }
}
