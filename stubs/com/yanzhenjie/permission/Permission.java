// Stand-in for AndPermission 1.x (com.yanzhenjie.permission): the served builds are on the pre-androidx
// support library. Written on the platform permission API (androidx core ContextCompat/ActivityCompat).
package com.yanzhenjie.permission;

import android.Manifest;

/** Permission groups. */
public final class Permission {
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Permission() {
    }
}
