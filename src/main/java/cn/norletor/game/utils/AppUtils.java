/*
 * Static device and app info helpers plus event reporting. Each of the four info getters has an
 * alias that delegates to it. All three event methods end in onEvent, which only logs.
 */
package cn.norletor.game.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Map;

import cn.norletor.game.os.Logger;

/**
 * 应用与设备信息、统计事件
 */
public class AppUtils {

    public static String getVersionName() {
        // Takes the application context from UIUtils, so it needs no Context argument.
        return UIUtils.getVersionName(UIUtils.getAppContext());
    }

    public static String getAppVersion() {
        return getVersionName();
    }

    /** 系统版本号，如 "13" */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getOsVersion() {
        return getSystemVersion();
    }

    /** 手机品牌 */
    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getDeviceBrand() {
        return getPhoneBrand();
    }

    /** 手机型号 */
    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getDeviceModel() {
        return getPhoneModel();
    }

    /** 当前网络类型：WIFI、2G、3G、4G、5G、MOBILE，无网络时为 NONE */
    @SuppressWarnings("deprecation")
    public static String getNetworkType(Context context) {
        // cm may be null, so a missing service is treated like having no network.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is not connected also reports NONE.
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // Other transports, such as ethernet, return the system's type name as is rather than one
        // of the fixed labels.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return info.getTypeName();
        }
        // Mobile subtypes map to generations; for example, HSPA+ (NETWORK_TYPE_HSPAP) counts as 3G
        // and LTE as 4G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            // NETWORK_TYPE_NR is an int constant inlined at compile time, so older systems simply
            // never report it.
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            // Unknown or newer subtypes fall back to MOBILE rather than a guessed generation.
            default:
                return "MOBILE";
        }
    }

    /** 统计事件（本地无统计服务，记入日志） */
    public static void onEvent(String eventId, Map<String, ?> params) {
        // params is printed through string concatenation, so a null map shows as "null".
        Logger.info("event " + eventId + " " + params);
    }

    public static void trackEvent(String eventId, Map<String, ?> params) {
        onEvent(eventId, params);
    }

    public static void reportEvent(String eventId, Map<String, ?> params) {
        onEvent(eventId, params);
    }
}
