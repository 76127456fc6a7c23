/*
 * Download-task listener that only writes each lifecycle event to the app log. Start and remove
 * log the URL, progress logs the completed fraction, error logs the exception, and finish logs the
 * saved file's path or null.
 */
package cn.norletor.game.utils.listener;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

import cn.norletor.game.os.Logger;

/**
 * 把下载任务的各个事件记入日志
 */
public class LogDownloadListener extends DownloadListener {

    public LogDownloadListener() {
        // The string handed to the superclass is this listener's tag, which identifies it to the
        // download task.
        super("LogDownloadListener");
    }

    @Override
    public void onStart(Progress progress) {
        Logger.info("download onStart: " + progress.url);
    }

    @Override
    public void onProgress(Progress progress) {
        Logger.info("download onProgress: " + progress.fraction);
    }

    @Override
    public void onError(Progress progress) {
        Logger.info("download onError: " + progress.exception);
    }

    @Override
    public void onFinish(File file, Progress progress) {
        Logger.info("download onFinish: " + (file == null ? null : file.getAbsolutePath()));
    }

    @Override
    public void onRemove(Progress progress) {
        Logger.info("download onRemove: " + progress.url);
    }
}
