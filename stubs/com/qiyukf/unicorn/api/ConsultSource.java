package com.qiyukf.unicorn.api;

import com.qiyukf.unicorn.api.lifecycle.SessionLifeCycleOptions;

/**
 * Stand-in for the Qiyu customer-service SDK (its service cannot be reached here): where a chat
 * was opened from.
 */
public class ConsultSource {
    public String uri;
    public String title;
    public String custom;
    public SessionLifeCycleOptions sessionLifeCycleOptions;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
