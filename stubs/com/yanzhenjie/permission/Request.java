// Stand-in for AndPermission 1.x (com.yanzhenjie.permission): the served builds are on the pre-androidx
// support library. Written on the platform permission API (androidx core ContextCompat/ActivityCompat).
package com.yanzhenjie.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A permission request: requestCode, permission and callback, then start(). */
public class Request {

    private final Context context;
    private String[] permissions = new String[0];
    private int requestCode;
    private Object callback;

    Request(Context context) {
        this.context = context;
    }

    public Request permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Request requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** The listener (a PermissionListener) that gets the result. */
    public Request callback(Object callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        final List<String> denied = denied();
        if (denied.isEmpty()) {
            deliver();
            return;
        }
        PermissionActivity.request(context, permissions, this::deliver);
    }

    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /** Checks again which permissions are granted and tells the callback on the main thread. */
    private void deliver() {
        final List<String> denied = denied();
        final List<String> granted = new ArrayList<>(Arrays.asList(permissions));
        granted.removeAll(denied);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!(callback instanceof PermissionListener)) {
                return;
            }
            if (denied.isEmpty()) {
                ((PermissionListener) callback).onSucceed(requestCode, granted);
            } else {
                ((PermissionListener) callback).onFailed(requestCode, denied);
            }
        });
    }
}
