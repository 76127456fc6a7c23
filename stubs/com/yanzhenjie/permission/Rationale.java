// Stand-in for AndPermission 1.x (com.yanzhenjie.permission): the served builds are on the pre-androidx
// support library. Written on the platform permission API (androidx core ContextCompat/ActivityCompat).
package com.yanzhenjie.permission;

/** Handed to a RationaleListener: resume() goes on with the request, cancel() ends it as denied. */
public interface Rationale {
    void cancel();

    void resume();
}
