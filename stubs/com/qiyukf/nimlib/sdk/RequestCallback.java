package com.qiyukf.nimlib.sdk;

/**
 * Stand-in for the Qiyu customer-service SDK (its service cannot be reached here): the answer to
 * a call such as Unicorn.setUserInfo.
 */
public interface RequestCallback<T> {

    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
