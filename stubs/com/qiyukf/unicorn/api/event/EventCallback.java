package com.qiyukf.unicorn.api.event;

/**
 * Stand-in for the Qiyu customer-service SDK (its service cannot be reached here): how the app's
 * event handler tells the SDK to go on with an event or to drop it.
 */
public interface EventCallback<T> {

    void onProcessEventSuccess(T event);

    void onInterceptEvent();
}
