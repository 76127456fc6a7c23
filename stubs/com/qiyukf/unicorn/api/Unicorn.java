package com.qiyukf.unicorn.api;

import android.content.Context;

import com.qiyukf.nimlib.sdk.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Qiyu customer-service chat SDK (its service cannot be reached here). The
 * configuration, the user and the unread-count listeners are kept in memory. There is no chat to
 * open, so openServiceActivity just returns, and no message ever comes in to be counted.
 */
public class Unicorn {

    private static String appKey;
    private static YSFOptions options;
    private static UnicornImageLoader imageLoader;
    private static boolean initialized;
    private static YSFUserInfo userInfo;
    private static final List<UnreadCountChangeListener> unreadListeners = new ArrayList<>();

    public static boolean config(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        Unicorn.appKey = appKey;
        Unicorn.options = options;
        Unicorn.imageLoader = imageLoader;
        return true;
    }

    public static void initSdk() {
        initialized = true;
    }

    public static void setUserInfo(YSFUserInfo userInfo, RequestCallback<Void> callback) {
        Unicorn.userInfo = userInfo;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
        if (!add) {
            unreadListeners.remove(listener);
        } else if (!unreadListeners.contains(listener)) {
            unreadListeners.add(listener);
        }
    }

    public static void logout() {
        userInfo = null;
    }

    /** Drops the chat's local files; this stand-in keeps none. */
    public static void clearCache() {
    }
}
