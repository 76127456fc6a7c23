package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for JPush (the push service cannot be reached here). Settings, the alias and the tags
 * are kept in memory. Each alias or tag call is answered the way JPush answers: a broadcast
 * cn.jpush.android.intent.RECEIVE_MESSAGE to the app's JPushMessageReceiver, which calls its
 * onAliasOperatorResult / onTagOperatorResult / onCheckTagOperatorResult. No push comes from
 * outside: a test drives the app's receivers by sending their broadcasts itself.
 */
public class JPushInterface {

    private static boolean debugMode;
    private static boolean smartPushEnable = true;
    private static boolean initialized;
    private static String alias;
    private static final Set<String> tags = new LinkedHashSet<>();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setSmartPushEnable(Context context, boolean enable) {
        smartPushEnable = enable;
    }

    public static void init(Context context) {
        initialized = true;
    }

    /** JPush clears the notifications it showed; this stand-in showed none. */
    public static void clearAllNotifications(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        answer(context, "alias", sequence, null);
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        answer(context, "alias", sequence, null);
    }

    public static void getAlias(Context context, int sequence) {
        answer(context, "alias", sequence, null);
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        JPushInterface.tags.clear();
        JPushInterface.tags.addAll(tags);
        answer(context, "tags", sequence, null);
    }

    public static void addTags(Context context, int sequence, Set<String> tags) {
        JPushInterface.tags.addAll(tags);
        answer(context, "tags", sequence, null);
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        JPushInterface.tags.removeAll(tags);
        answer(context, "tags", sequence, null);
    }

    public static void cleanTags(Context context, int sequence) {
        tags.clear();
        answer(context, "tags", sequence, null);
    }

    public static void getAllTags(Context context, int sequence) {
        answer(context, "tags", sequence, null);
    }

    public static void checkTagBindState(Context context, int sequence, String tag) {
        answer(context, "check_tag", sequence, tag);
    }

    private static void answer(Context context, String kind, int sequence, String checkTag) {
        JPushMessage message = new JPushMessage();
        message.setSequence(sequence);
        message.setErrorCode(0);
        message.setAlias(alias);
        message.setTags(new LinkedHashSet<>(tags));
        if (checkTag != null) {
            message.setCheckTag(checkTag);
            message.setTagCheckStateResult(tags.contains(checkTag));
        }
        String pkg = context.getPackageName();
        Intent intent = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory(pkg).setPackage(pkg);
        intent.putExtra("jpush_kind", kind);
        intent.putExtra("jpush_message", message);
        context.sendBroadcast(intent);
    }
}
