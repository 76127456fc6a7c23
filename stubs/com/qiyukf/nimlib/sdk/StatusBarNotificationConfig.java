package com.qiyukf.nimlib.sdk;

/**
 * Stand-in for the Qiyu customer-service SDK (its service cannot be reached here): how chat
 * notifications show in the status bar. The app keeps the defaults.
 */
public class StatusBarNotificationConfig {
}
