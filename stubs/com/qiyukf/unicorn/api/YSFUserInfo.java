package com.qiyukf.unicorn.api;

/**
 * Stand-in for the Qiyu customer-service SDK (its service cannot be reached here): the user shown
 * to the service staff; data is a JSON array of labelled rows.
 */
public class YSFUserInfo {
    public String userId;
    public String authToken;
    public String data;
}
