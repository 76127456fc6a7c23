package com.tencent.vasdolly.helper;

import android.content.Context;

/**
 * Stand-in for VasDolly's channel reader (the VasDolly library is not to be had here). It reads
 * the channel that VasDolly's packer writes into the APK; no channel is written into this build,
 * so there is none to read.
 */
public class ChannelReaderUtil {

    public static String getChannel(Context context) {
        return null;
    }
}
