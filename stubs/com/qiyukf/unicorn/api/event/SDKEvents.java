package com.qiyukf.unicorn.api.event;

/**
 * Stand-in for the Qiyu customer-service SDK (its service cannot be reached here): the app's event
 * handlers.
 */
public class SDKEvents {
    public EventProcessFactory eventProcessFactory;
}
