/*
 * Resolves the app's external download and cache directories and creates crash-log, APK and image
 * subdirectories under the cache directory, publishing every path through static fields.
 * initDirectories must run before any of those fields is read; until then they are null.
 */
package cn.norletor.game.app;

import android.os.Environment;

import cn.norletor.game.base.Dollapplication;

import java.io.File;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 应用系统信息
 */


public class SystemInfo {

    public static String downloadDir;

    public static String cacheDir;

    public static String crashLogDir;

    public static String apkDir;
    //FileProvider授权
    public static String fileProviderAuthority;
    private static Lock lock = new ReentrantLock();
    public static String imageDir;

    public static void initDirectories(Dollapplication dollapplication) {
        fileProviderAuthority = "cn.norletor.game.fileprovider";

        //外部存储
        downloadDir = dollapplication.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        cacheDir = dollapplication.getExternalCacheDir().getAbsolutePath();

        //崩溃日志
        crashLogDir = cacheDir + "/crash_log";
        // mkdir creates only this last level, so each subdirectory depends on cacheDir already
        // existing; an existing directory is left untouched.
        File crash_log = new File(crashLogDir);
        if (!crash_log.exists()) {
            crash_log.mkdir();
        }


        apkDir = cacheDir + "/apk";
        File apk_log = new File(apkDir);
        if (!apk_log.exists()) {
            apk_log.mkdir();
        }
        imageDir = cacheDir + "/images";
        File image_log = new File(imageDir);
        if (!image_log.exists()) {
            image_log.mkdir();
        }
    }

}
