// Stand-in for AndPermission 1.x (com.yanzhenjie.permission): the served builds are on the pre-androidx
// support library. Written on the platform permission API (androidx core ContextCompat/ActivityCompat).
package com.yanzhenjie.permission;

/** execute() opens this app's system settings page (where permissions are granted); cancel() does nothing more. */
public interface SettingService {
    void execute();

    void cancel();
}
