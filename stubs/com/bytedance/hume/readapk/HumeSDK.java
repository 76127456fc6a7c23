package com.bytedance.hume.readapk;

import android.content.Context;

/**
 * Stand-in for the Hume channel reader (the library is not to be had here). It reads the channel
 * that Hume's packer writes into the APK; no channel is written into this build, so there is none
 * to read.
 */
public class HumeSDK {

    public static String getChannel(Context context) {
        return null;
    }
}
