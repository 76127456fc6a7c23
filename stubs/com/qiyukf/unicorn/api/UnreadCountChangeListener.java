package com.qiyukf.unicorn.api;

/**
 * Stand-in for the Qiyu customer-service SDK (its service cannot be reached here): told when the
 * count of unread service messages changes.
 */
public interface UnreadCountChangeListener {

    void onUnreadCountChange(int count);
}
