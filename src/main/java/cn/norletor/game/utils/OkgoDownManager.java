/*
 * Downloads an update apk through OkDownload and, once the file is complete, passes it to
 * SystemTools.installApk to open the system installer. One shared instance holds at most one task.
 * startDownload reuses that task for the same url, and release drops it before a different url
 * replaces it. The listener logs failures and starts installation; it ignores start, progress and
 * remove events.
 */
package cn.norletor.game.utils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;

import cn.norletor.game.app.SystemInfo;
import cn.norletor.game.os.Logger;

/**
 * 新版本 apk 的下载，下载完成后打开系统安装界面
 */
public class OkgoDownManager {

    private static final String LISTENER_TAG = "OkgoDownManager";
    private static OkgoDownManager instance;

    /**
     * The current download; null before the first start and after release.
     */
    private DownloadTask task;

    private OkgoDownManager() {
    }

    public static synchronized OkgoDownManager getInstance() {
        if (instance == null) {
            instance = new OkgoDownManager();
        }
        return instance;
    }

    /** 开始或继续下载 url；同一地址的任务只建一次 */
    public void startDownload(String url) {
        // Also true on the first call. For a new url the old task is paused and unregistered
        // first.
        if (task == null || !url.equals(task.progress.url)) {
            release();
            // The file name is the current time in milliseconds, so each newly created task writes
            // a new file in SystemInfo.apkDir.
            task = OkDownload.request(url, OkGo.<File>get(url))
                    .folder(SystemInfo.apkDir)
                    .fileName(System.currentTimeMillis() + ".apk")
                    .register(new DownloadListener(LISTENER_TAG) {
                        @Override
                        public void onStart(Progress progress) {
                        }

                        @Override
                        public void onProgress(Progress progress) {
                        }

                        @Override
                        public void onError(Progress progress) {
                            Logger.info("apk 下载失败 " + progress.exception);
                        }

                        @Override
                        public void onFinish(File file, Progress progress) {
                            // installApk adds FLAG_ACTIVITY_NEW_TASK, which lets it start the
                            // installer from the context UIUtils.getAppContext returns.
                            SystemTools.installApk(UIUtils.getAppContext(), file.getAbsolutePath());
                        }

                        @Override
                        public void onRemove(Progress progress) {
                        }
                    });
        }
        // Paused or failed tasks are started again. A finished one is not, so calling again for a
        // completed url does not open the installer a second time.
        if (task.progress.status != Progress.LOADING && task.progress.status != Progress.WAITING
                && task.progress.status != Progress.FINISH) {
            task.start();
        }
    }

    /** 暂停下载并不再接收回调 */
    public void release() {
        if (task != null) {
            task.pause();
            // Removing the listener registered under LISTENER_TAG means the dropped task no longer
            // logs or installs anything.
            task.unRegister(LISTENER_TAG);
            task = null;
        }
    }
}
