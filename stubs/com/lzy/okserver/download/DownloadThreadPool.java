// Stand-in for OkServer (com.lzy.okserver): no registry serves it in a version whose API the app uses.
// The threads that run download tasks; the core pool size is how many download at once.
package com.lzy.okserver.download;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownloadThreadPool {
    private static final int MAX_POOL_SIZE = 5;
    private final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(3, 3, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    public void setCorePoolSize(int corePoolSize) {
        int size = Math.max(1, Math.min(MAX_POOL_SIZE, corePoolSize));
        if (size > executor.getMaximumPoolSize()) {
            executor.setMaximumPoolSize(size);
            executor.setCorePoolSize(size);
        } else {
            executor.setCorePoolSize(size);
            executor.setMaximumPoolSize(size);
        }
    }

    public ThreadPoolExecutor getExecutor() {
        return executor;
    }
}
