/*
 * apkFile derives the expected download path from OkDownload's folder and the package name, and
 * both isApkDownloaded and installApk use it. The actual install is handed to SystemTools.
 */
package cn.norletor.game.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lzy.okserver.OkDownload;

import java.io.File;

/**
 * 游戏 apk：是否已安装、是否已下载到下载目录（文件名为 包名.apk）、安装
 */
public class ApkUtils {

    public static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 requests no extra info; only the exception tells that the package is not
            // installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static File apkFile(String packageName) {
        String folder = OkDownload.getInstance().getFolder();
        // With no download folder there is no path, so isApkDownloaded returns false and
        // installApk does nothing; folder /d with package a.b gives /d/a.b.apk.
        return folder == null ? null : new File(folder, packageName + ".apk");
    }

    public static boolean isApkDownloaded(String packageName) {
        File file = apkFile(packageName);
        return file != null && file.exists();
    }

    /** 安装已下载的 包名.apk */
    public static void installApk(Context context, String packageName) {
        File file = apkFile(packageName);
        // Existence is not checked here, so call isApkDownloaded first.
        if (file != null) {
            installApk(context, file);
        }
    }

    public static void installApk(Context context, File file) {
        SystemTools.installApk(context, file.getAbsolutePath());
    }
}
