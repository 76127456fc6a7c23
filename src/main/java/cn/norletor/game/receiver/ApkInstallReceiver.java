/*
 * Starts installing a downloaded update APK when the system reports a finished download. A
 * completion broadcast is acted on only if its download id equals the one stored under
 * "update_apk_download_id". That row is then read back from DownloadManager to get the local file
 * path, which is passed to SystemTools.installApk.
 */
package cn.norletor.game.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import cn.norletor.game.utils.ShareDataUtils;
import cn.norletor.game.utils.SystemTools;

public class ApkInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        DownloadManager mDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            final long downloadCompletedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // A missing preference gives -1L. A broadcast without the id extra also gives -1, so
            // in that case the two ids compare equal.
            long oldDownloadCompletedId = ShareDataUtils.getLong(context, "update_apk_download_id", -1L);
            if (oldDownloadCompletedId == downloadCompletedId) {

                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadCompletedId);
                Cursor cursor = mDownloadManager.query(query);
                if (cursor.moveToFirst()) {
                    String filePath = null;
                    if (android.os.Build.VERSION.SDK_INT >= 24) {
                        String md5 = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        if (md5 != null) {
                            filePath = Uri.parse(md5).getPath();
                        }
                    } else {
                        filePath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                    }
                    // filePath is still null here if the URI column held null.
                    SystemTools.installApk(context, filePath);
                }
                // Closed after the row check, so the cursor is released even when the query
                // returned no row.
                cursor.close();
            }

        }
    }
}
