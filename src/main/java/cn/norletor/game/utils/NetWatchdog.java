package cn.norletor.game.utils;

public class NetWatchdog {

    NetChangeListener listener;
    /**
     * This starts null, so the first received broadcast always fires a callback.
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
}
