// Stand-in for OkServer (com.lzy.okserver): no registry serves it in a version whose API the app uses.
// The download manager: the folder, the thread pool and the tasks by tag.
package com.lzy.okserver;

import android.os.Environment;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.download.DownloadThreadPool;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class OkDownload {
    private String folder;
    private final DownloadThreadPool threadPool = new DownloadThreadPool();
    private final ConcurrentHashMap<String, DownloadTask> taskMap = new ConcurrentHashMap<>();

    private OkDownload() {
        folder = Environment.getExternalStorageDirectory() + File.separator + "download" + File.separator;
    }

    private static class Holder {
        private static final OkDownload INSTANCE = new OkDownload();
    }

    public static OkDownload getInstance() {
        return Holder.INSTANCE;
    }

    /** The task for this tag, made from the request when there is none yet. */
    public static DownloadTask request(String tag, Request<File, ? extends Request> request) {
        ConcurrentHashMap<String, DownloadTask> map = getInstance().taskMap;
        DownloadTask task = map.get(tag);
        if (task == null) {
            task = new DownloadTask(tag, request);
            map.put(tag, task);
        }
        return task;
    }

    /** The task for a stored progress (DownloadManager), made from it when there is none yet. */
    public static DownloadTask restore(Progress progress) {
        ConcurrentHashMap<String, DownloadTask> map = getInstance().taskMap;
        DownloadTask task = map.get(progress.tag);
        if (task == null) {
            // a task stored while it was waiting or running (the app was stopped) is paused
            if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) progress.status = Progress.PAUSE;
            task = new DownloadTask(progress);
            map.put(progress.tag, task);
        }
        return task;
    }

    public void pauseAll() {
        for (DownloadTask task : new ArrayList<>(taskMap.values())) {
            task.pause();
        }
    }

    public String getFolder() {
        return folder;
    }

    public OkDownload setFolder(String folder) {
        this.folder = folder;
        return this;
    }

    public DownloadThreadPool getThreadPool() {
        return threadPool;
    }

    public DownloadTask removeTask(String tag) {
        return taskMap.remove(tag);
    }
}
