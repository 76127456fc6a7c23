// Stand-in for OkServer (com.lzy.okserver): no registry serves it in a version whose API the app uses.
// One file download: runs the OkGo request through okhttp on OkDownload's thread pool, writes the body to
// folder/fileName (resuming a partial file with a Range request), keeps its Progress in DownloadManager and
// tells the registered listeners on the main thread.
package com.lzy.okserver.download;

import android.os.Handler;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements Runnable {
    private static final long REFRESH_MS = 300;

    public Progress progress;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private final Handler delivery = OkGo.getInstance().getDelivery();

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.folder = OkDownload.getInstance().getFolder();
        progress.request = request;
    }

    public DownloadTask(Progress progress) {
        this.progress = progress;
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.put(listener.tag, listener);
            }
        }
        return this;
    }

    public void unRegister(String tag) {
        synchronized (listeners) {
            listeners.remove(tag);
        }
    }

    /** Queues the download unless it is already waiting or running; a finished one with its file reports finish again. */
    public void start() {
        synchronized (this) {
            if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) return;
            if (progress.status == Progress.FINISH && progress.filePath != null && new File(progress.filePath).exists()) {
                final File file = new File(progress.filePath);
                post(new Event() {
                    @Override
                    public void call(DownloadListener l) {
                        l.onFinish(file, progress);
                    }
                });
                return;
            }
            // OkServer reports a finished task only when its file exists with a length equal to
            // totalSize, and otherwise gives an error asking for a restart; this stub instead
            // resets the progress of a finished task whose file is gone and downloads it again.
            if (progress.status == Progress.FINISH) {
                progress.currentSize = 0;
                progress.fraction = 0;
            }
            progress.status = Progress.WAITING;
            progress.exception = null;
        }
        // OkServer throws IllegalStateException when start is called on a task that was never
        // saved; this stub instead saves the progress itself here, so start works without an
        // earlier save.
        save();
        post(new Event() {
            @Override
            public void call(DownloadListener l) {
                l.onStart(progress);
            }
        });
        OkDownload.getInstance().getThreadPool().getExecutor().execute(this);
    }

    /** Stops a waiting or running download; the file so far stays for a later start. */
    public void pause() {
        synchronized (this) {
            if (progress.status == Progress.WAITING) {
                OkDownload.getInstance().getThreadPool().getExecutor().remove(this);
            } else if (progress.status != Progress.LOADING) {
                return;
            }
            progress.status = Progress.PAUSE;
        }
        save();
        postProgress();
    }

    /** Stops the download, forgets the task and, if asked, deletes its file. */
    public DownloadTask remove(boolean isDeleteFile) {
        pause();
        if (isDeleteFile && progress.filePath != null) {
            new File(progress.filePath).delete();
        }
        DownloadManager.getInstance().delete(progress.tag);
        OkDownload.getInstance().removeTask(progress.tag);
        post(new Event() {
            @Override
            public void call(DownloadListener l) {
                l.onRemove(progress);
            }
        });
        synchronized (listeners) {
            listeners.clear();
        }
        return this;
    }

    @Override
    public void run() {
        synchronized (this) {
            if (progress.status != Progress.WAITING) return;
            progress.status = Progress.LOADING;
        }
        Response response = null;
        try {
            long start = progress.currentSize;
            // OkServer reports an error when the partly downloaded file has gone missing; this
            // stub starts again from byte zero instead.
            if (progress.filePath == null || !new File(progress.filePath).exists() || new File(progress.filePath).length() < start) {
                start = 0;
            }
            Request<?, ? extends Request> request = progress.request != null ? progress.request : OkGo.<File>get(progress.url);
            request.headers("Range", "bytes=" + start + "-");
            response = request.getRawCall().execute();
            // OkServer fails a download only on 404 or 5xx; this stub fails on every code outside
            // 200 to 299, such as 403.
            if (!response.isSuccessful()) {
                throw new HttpException(response.code(), response.message());
            }
            if (response.code() != 206) start = 0;
            ResponseBody body = response.body();
            if (TextUtils.isEmpty(progress.fileName)) progress.fileName = fileNameOf(response);
            File folder = new File(progress.folder);
            if (!folder.exists() && !folder.mkdirs() && !folder.isDirectory()) {
                throw new java.io.IOException("cannot create folder " + folder);
            }
            File file = new File(folder, progress.fileName);
            progress.filePath = file.getAbsolutePath();
            long length = body.contentLength();
            progress.totalSize = length < 0 ? -1 : start + length;
            progress.currentSize = start;
            byte[] buffer = new byte[8192];
            long lastTime = System.currentTimeMillis();
            try (RandomAccessFile out = new RandomAccessFile(file, "rw"); InputStream in = body.byteStream()) {
                out.setLength(start);
                out.seek(start);
                int n;
                while (progress.status == Progress.LOADING && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    progress.currentSize += n;
                    long now = System.currentTimeMillis();
                    if (now - lastTime >= REFRESH_MS) {
                        lastTime = now;
                        updateFraction();
                        save();
                        postProgress();
                    }
                }
            }
            synchronized (this) {
                if (progress.status != Progress.LOADING) {
                    save();
                    return;
                }
                progress.status = Progress.FINISH;
            }
            progress.fraction = 1;
            if (progress.totalSize < 0) progress.totalSize = progress.currentSize;
            save();
            postProgress();
            final File done = file;
            post(new Event() {
                @Override
                public void call(DownloadListener l) {
                    l.onFinish(done, progress);
                }
            });
        } catch (final Throwable t) {
            synchronized (this) {
                if (progress.status != Progress.LOADING) return;
                progress.status = Progress.ERROR;
            }
            progress.exception = t;
            save();
            postProgress();
            post(new Event() {
                @Override
                public void call(DownloadListener l) {
                    l.onError(progress);
                }
            });
        } finally {
            if (response != null) response.close();
        }
    }

    private void updateFraction() {
        if (progress.totalSize > 0) progress.fraction = progress.currentSize * 1f / progress.totalSize;
    }

    private static String fileNameOf(Response response) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            int i = disposition.toLowerCase().indexOf("filename=");
            if (i >= 0) {
                String name = disposition.substring(i + 9).replace("\"", "").trim();
                int end = name.indexOf(';');
                if (end >= 0) name = name.substring(0, end).trim();
                if (!name.isEmpty()) return name;
            }
        }
        HttpUrl url = response.request().url();
        List<String> segments = url.pathSegments();
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        return last.isEmpty() ? "download_" + System.currentTimeMillis() : last;
    }

    private void postProgress() {
        post(new Event() {
            @Override
            public void call(DownloadListener l) {
                l.onProgress(progress);
            }
        });
    }

    private interface Event {
        void call(DownloadListener listener);
    }

    /** Calls the listeners registered now on the main thread. */
    private void post(final Event event) {
        final List<DownloadListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners.values());
        }
        delivery.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener l : copy) event.call(l);
            }
        });
    }
}
