package com.qiyukf.unicorn.api.event;

/**
 * Stand-in for the Qiyu customer-service SDK (its service cannot be reached here): gives the app's
 * handler for an event type, or null.
 */
public interface EventProcessFactory {

    UnicornEventBase eventOf(int eventType);
}
