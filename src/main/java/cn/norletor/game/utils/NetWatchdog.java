/*
 * Watches connectivity through a broadcast receiver and reports changes to one NetChangeListener.
 * Each broadcast reads the Wi-Fi and mobile states and maps them to mobile only, Wi-Fi only, or
 * neither connected. The watchdog keeps the last reported status, so a callback fires only when
 * that status changes. The receiver's watchdog must be set before any broadcast arrives, because
 * onReceive reads it without a null check.
 */
package cn.norletor.game.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWatchdog {

    NetChangeListener listener;
    /**
     * Starts as null, so the first broadcast that matches any branch always notifies.
     */
    LastNetStatus lastNetStatus;


    public interface NetChangeListener {
        void onMobileConnected();

        void onWifiConnected();

        void onDisconnected();
    }

    enum LastNetStatus {
        DisConnect,
        Mobile,
        Wifi,
    }

    static class NetChangeReceiver extends BroadcastReceiver {

        NetWatchdog watchdog;

        @Override
        public void onReceive(Context context, Intent intent) {

            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // A missing NetworkInfo counts as UNKNOWN, which the checks below treat the same as
            // not connected.
            NetworkInfo.State wifiState = NetworkInfo.State.UNKNOWN;
            NetworkInfo.State mobileState = NetworkInfo.State.UNKNOWN;

            if (wifiInfo != null) {
                wifiState = wifiInfo.getState();
            }
            if (mobileInfo != null) {
                mobileState = mobileInfo.getState();
            }

            // When Wi-Fi and mobile are both CONNECTED, none of the three branches matches, so the
            // stored status stays the same and the listener is not called.
            if (NetworkInfo.State.CONNECTED != wifiState && NetworkInfo.State.CONNECTED == mobileState) {
                if (watchdog.lastNetStatus != NetWatchdog.LastNetStatus.Mobile) {
                    watchdog.lastNetStatus = NetWatchdog.LastNetStatus.Mobile;
                    // The status is updated even when there is no listener, so a listener attached
                    // later hears only the next change.
                    if (watchdog.listener != null) {
                        watchdog.listener.onMobileConnected();
                    }
                }

            } else if (NetworkInfo.State.CONNECTED == wifiState && NetworkInfo.State.CONNECTED != mobileState) {
                if (watchdog.lastNetStatus != NetWatchdog.LastNetStatus.Wifi) {
                    watchdog.lastNetStatus = NetWatchdog.LastNetStatus.Wifi;
                    if (watchdog.listener != null) {
                        watchdog.listener.onWifiConnected();
                    }
                }
            } else if (NetworkInfo.State.CONNECTED != wifiState && NetworkInfo.State.CONNECTED != mobileState) {
                if (watchdog.lastNetStatus != NetWatchdog.LastNetStatus.DisConnect) {
                    watchdog.lastNetStatus = NetWatchdog.LastNetStatus.DisConnect;
                    if (watchdog.listener != null) {
                        watchdog.listener.onDisconnected();
                    }
                }
            }
        }
    }
}
