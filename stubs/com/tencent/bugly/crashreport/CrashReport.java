package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Stand-in for Bugly crash reporting. The real SDK reports to Bugly's own servers from the moment
 * it starts, which no run here may reach (and it is not on the build's class path); this one only
 * keeps what the app tells it.
 */
public class CrashReport {

    private static String appId;
    private static String userId;
    private static String deviceModel;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
    }

    public static void setUserId(String userId) {
        CrashReport.userId = userId;
    }

    public static void setDeviceModel(Context context, String deviceModel) {
        CrashReport.deviceModel = deviceModel;
    }
}
