/*
 * Handles JPush broadcasts: it logs each intent with a readable dump of its extras, and acts only
 * when a notification is tapped, starting WelcomeActivity with the same extras unless
 * NewLiveModeActivity is already on top. onReceive calls bundleToString first and then branches on
 * the action string. The nested SexExtraLogger reads one field from the same EXTRA JSON, but
 * nothing in this class creates or runs it.
 */
package cn.norletor.game.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.norletor.game.ui.activity.NewLiveModeActivity;
import cn.norletor.game.ui.activity.WelcomeActivity;
import cn.norletor.game.utils.DEBUG;
import cn.norletor.game.utils.SystemTools;
import cn.norletor.game.utils.UIUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    /**
     * Writes each extra as a "\nkey:K, value:V" line. The notification ID is read with getInt and
     * the connection flag with getBoolean, because getString returns null for values stored under
     * another type.
     */
    private static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))){
                    DEBUG.log("JIGUANG", "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    // Each top-level JSON key becomes its own line, in the order json.keys()
                    // yields them; for example EXTRA {"a":1} adds "key:cn.jpush.android.EXTRA,
                    // value: [a - 1]", since optString turns 1 into "1".
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()){
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON adds nothing for this key, because the constructor throws
                    // before any line is appended; the loop then goes on with the remaining keys.
                    DEBUG.log("JIGUANG", "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Any exception ends handling with nothing started, e.g. the NullPointerException that an
        // intent without extras raises inside bundleToString.
        try {
            Bundle bundle = intent.getExtras();
            // The dump is built before the action is checked, so a null bundle stops here even for
            // the CONNECTION action, whose branch reads only the intent.
            DEBUG.log("JIGUANG", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                DEBUG.log("JIGUANG", "[MyReceiver] 接收Registration Id : " + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                DEBUG.log("JIGUANG", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                DEBUG.log("JIGUANG", "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                DEBUG.log("JIGUANG", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                DEBUG.log("JIGUANG", "[MyReceiver] 用户点击打开了通知");
                // Returns without opening anything while NewLiveModeActivity is the top activity,
                // so the tap does not take the user away from it.
                if (SystemTools.isActivityOnTop(NewLiveModeActivity.class ,context))
                    return;
                //打开自定义的Activity
                Intent i = new Intent(context, WelcomeActivity.class);
                i.putExtras(bundle);

                // NEW_TASK is needed to start an activity from a receiver's non-Activity Context;
                // CLEAR_TOP removes the activities above an existing WelcomeActivity in that task.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                DEBUG.log("JIGUANG", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // The default of false means an intent lacking this extra is logged as
                // disconnected.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                DEBUG.log("JIGUANG", "[MyReceiver]" + intent.getAction() + " connected state change to "+connected);
            } else {
                DEBUG.log("JIGUANG", "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){

        }
    }

    /**
     * Logs the "sex" field of a push's EXTRA JSON.
     * bundle must be set before run; a null bundle throws outside the try.
     */
    static class SexExtraLogger implements Runnable {
        Bundle bundle;

        @Override
        public void run() {
            String string = this.bundle.getString("cn.jpush.android.EXTRA");
            try {
                // getString throws JSONException when "sex" is absent and turns a non-string value
                // such as 1 into "1"; the catch only prints the failure.
                String string2 = new JSONObject(string).getString("sex");
                UIUtils.logInfo("收到的sex是" + string2);
                DEBUG.log("HAHA", "stateNumber=" + string2);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
