/*
 * Started service that waits until a given package is installed. onStartCommand checks the package
 * manager first; otherwise it registers a receiver for package-added broadcasts. notifyInstalled
 * sends the local broadcast and stops the service, and onDestroy unregisters the receiver.
 * packageName is shared state, overwritten by each start.
 */
package cn.norletor.game.ui;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.norletor.game.utils.ApkUtils;

/**
 * 等待 packageName 的应用装好：已安装或系统通知装好后，发本地广播 "action_type_service" 并结束
 */
public class LocalService extends Service {

    public static final String ACTION_INSTALLED = "action_type_service";

    private String packageName;
    private BroadcastReceiver packageReceiver;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start replaces packageName, so the one receiver only watches the most recently
        // requested package.
        packageName = intent == null ? null : intent.getStringExtra("packageName");
        if (packageName == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // If the package is already installed, notify at once without registering, leaving no
        // receiver to clean up.
        if (ApkUtils.isInstalled(this, packageName)) {
            notifyInstalled();
            return START_NOT_STICKY;
        }
        // Registered once per service instance, so repeated starts reuse the receiver instead of
        // stacking new ones.
        if (packageReceiver == null) {
            packageReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Uri data = intent.getData();
                    // The scheme-specific part of "package:com.x" is "com.x", which is compared
                    // with the awaited name.
                    if (data != null && packageName != null && packageName.equals(data.getSchemeSpecificPart())) {
                        notifyInstalled();
                    }
                }
            };
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            // PACKAGE_ADDED intents carry a package: URI, so a filter without this data scheme
            // would match none of them.
            filter.addDataScheme("package");
            registerReceiver(packageReceiver, filter);
        }
        return START_NOT_STICKY;
    }

    private void notifyInstalled() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_INSTALLED));
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // Unregistering here covers every exit path, since both stopSelf calls lead to onDestroy.
        if (packageReceiver != null) {
            unregisterReceiver(packageReceiver);
            packageReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
