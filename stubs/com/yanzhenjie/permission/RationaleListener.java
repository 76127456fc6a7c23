// Stand-in for AndPermission 1.x (com.yanzhenjie.permission): the served builds are on the pre-androidx
// support library. Written on the platform permission API (androidx core ContextCompat/ActivityCompat).
package com.yanzhenjie.permission;

/** Called before asking again for permissions the user has already refused once. */
public interface RationaleListener {
    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
