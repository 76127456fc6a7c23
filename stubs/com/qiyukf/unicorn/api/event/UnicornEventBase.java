package com.qiyukf.unicorn.api.event;

import android.content.Context;

/**
 * Stand-in for the Qiyu customer-service SDK (its service cannot be reached here): an app handler
 * for one kind of SDK event (for example a permission request).
 */
public interface UnicornEventBase<T> {

    void onEvent(T event, Context context, EventCallback<T> callback);

    boolean onDenyEvent(Context context, T event);
}
