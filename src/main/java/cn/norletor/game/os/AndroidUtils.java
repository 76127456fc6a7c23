/*
 * Reads the device's ANDROID_ID through the context's content resolver.
 */
package cn.norletor.game.os;

import android.content.Context;
import android.provider.Settings;

public class AndroidUtils {

    /** 设备id（ANDROID_ID） */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
