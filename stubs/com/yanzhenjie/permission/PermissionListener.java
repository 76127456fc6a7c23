// Stand-in for AndPermission 1.x (com.yanzhenjie.permission): the served builds are on the pre-androidx
// support library. Written on the platform permission API (androidx core ContextCompat/ActivityCompat).
package com.yanzhenjie.permission;

import java.util.List;

/** Result of a permission request. */
public interface PermissionListener {
    void onSucceed(int requestCode, List<String> grantPermissions);

    void onFailed(int requestCode, List<String> deniedPermissions);
}
