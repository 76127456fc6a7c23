// Stand-in for OkGo 3 (com.lzy.okgo): no registry serves OkGo 3 in a version whose API the app uses.
// The state of one download (OkServer's DownloadTask keeps it and DownloadManager stores it).
package com.lzy.okgo.model;

import com.lzy.okgo.request.base.Request;

import java.io.Serializable;

public class Progress implements Serializable {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    public float fraction;
    public long totalSize = -1;
    public long currentSize;
    public int status = NONE;
    public transient Request<?, ? extends Request> request;
    public Serializable extra1;
    public transient Throwable exception;
}
