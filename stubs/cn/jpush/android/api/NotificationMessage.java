package cn.jpush.android.api;

import java.io.Serializable;

/**
 * Stand-in for JPush (the push service cannot be reached here): a push notification as the app's
 * JPushMessageReceiver gets it.
 */
public class NotificationMessage implements Serializable {
    public String msgId;
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
