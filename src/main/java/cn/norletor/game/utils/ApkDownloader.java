/*
 * Tracks one APK download per URL through the system DownloadManager, keeping its download id in
 * shared preferences under a key built from the URL so that a later instance for the same URL
 * picks the same download back up. download() asks getDownloadStatus for the stored id and
 * enqueues a new request through enqueue2 and buildRequest only when nothing is pending or
 * running. installApk reads the finished file's local URI from the same query and starts the
 * package installer on it. openDownloadUrl hands the raw URL to an external viewer instead of
 * downloading.
 */
package cn.norletor.game.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import cn.norletor.game.app.SystemInfo;

import java.io.File;

public class ApkDownloader {

    /**
     * DownloadManager id of the tracked download; the constructor defaults it to 0, and download()
     * treats any value of 0 or less as no download recorded.
     */
    private long referenceId;

    private Context context;

    private String url;

    public ApkDownloader(Context context, String url) {
        this.context = context;
        this.url = url;
        referenceId = ShareDataUtils.getLong(context, keyPrefix + url, 0L);
    }

    private final String keyPrefix = "key_download_reference_id_";

    /**
     * Returns the id the system assigns to the new request without storing it; download() is what
     * persists it and replaces referenceId.
     */
    public long enqueue2(String url, final String path, final String mimeType) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = buildRequest(url, path, mimeType);
        return downloadManager.enqueue(request);
    }

    /**
     * Maps the system state to 0 pending, 1 running, 2 paused, 3 successful and 4 failed; -1 means
     * no row exists for referenceId or the state is not one of these.
     */
    public int getDownloadStatus() {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(referenceId);
        Cursor cursor = downloadManager.query(query);
        try {
        if (cursor.moveToFirst()) {
            int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (downloadStatus) {
                case DownloadManager.STATUS_PAUSED:
                    //暂停
                    return 2;
                case DownloadManager.STATUS_PENDING:
                    //等待下载
                    return 0;
                case DownloadManager.STATUS_RUNNING:
                    //正在下载
                    return 1;
                case DownloadManager.STATUS_SUCCESSFUL:
                    //完成
                    return 3;
                case DownloadManager.STATUS_FAILED:
                    //清除已下载的内容
                    downloadManager.remove(referenceId);
                    return 4;
                default:
                    return -1;
            }
        }
        return -1;
        } finally {
            // Runs on every return path above, so the cursor is closed whatever status was found.
            cursor.close();
        }
    }

    /**
     * A path starting with "/" is used as an absolute file; any other path is treated as a public
     * external directory type, so "Download" resolves to the shared Download folder. Both mobile
     * data and Wi-Fi are allowed.
     */
    public DownloadManager.Request buildRequest(String url, final String path, final String mimeType) {
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setMimeType(mimeType);
        if (path.startsWith("/")) {
            request.setDestinationUri(Uri.fromFile(new File(path)));
        } else {
            request.setDestinationUri(Uri.fromFile(Environment.getExternalStoragePublicDirectory(path)));
        }
        return request;
    }

    /**
     * Returns true only when the download finished successfully and the installer activity was
     * started; a missing row or any other state returns false.
     */
    public boolean installApk() {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(referenceId);
        Cursor cursor = downloadManager.query(query);
        try {
        if (!cursor.moveToFirst()) {
            return false;
        }
        int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
        if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL) {
            String uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Uri data;
            if (Build.VERSION.SDK_INT >= 24) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                String[] strings = uri.split("://");
                data = FileProvider.getUriForFile(context, SystemInfo.fileProviderAuthority, new File(strings[strings.length - 1]));
            } else {
                data = Uri.parse(uri);
            }
            intent.setDataAndType(data, "application/vnd.android.package-archive");
            // Needed because the stored context may be an application context rather than an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }
        return false;
        } finally {
            cursor.close();
        }
    }

    /**
     * An empty URL shows a toast instead of starting an activity.
     */
    public void openDownloadUrl(){
        if(!StringUtil.isEmpty(url)){
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        }else{
            ToastUtils.showToast(UIUtils.getAppContext(), "下载地址不存在");
        }
    }

    public void download(){
        // With no stored id the status is -1; every status other than 0 (pending) or 1 (running)
        // starts a new download, so paused, finished, failed and unknown all re-enqueue.
        int status = referenceId <= 0 ? -1 : getDownloadStatus();
        if(status != 0 && status != 1){
            // Each new download gets a unique file name from the current time in milliseconds,
            // such as apkDir + "/1234.apk".
            referenceId = enqueue2(url, SystemInfo.apkDir +"/"+System.currentTimeMillis()+".apk", "application/example.download.file");
            ShareDataUtils.putLong(context, keyPrefix+url, referenceId);
            // Stored a second time under a fixed key that does not depend on the URL, so the
            // latest id can be looked up without knowing the URL.
            ShareDataUtils.putLong(context, "update_apk_download_id", referenceId);
        }
    }

}
