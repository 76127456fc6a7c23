/*
 * Builds one ThreadPoolExecutor, held privately by a singleton that is created eagerly when the
 * class first loads.
 */
package cn.norletor.game.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 全局线程池管理
 */

public class ThreadPoolManager {
    private static ThreadPoolManager instance = new ThreadPoolManager();

    private int corePoolSize = 3;// 核心线程数
    private int maximumPoolSize = 5;// 最大线程数
    private long keepAliveTime = 1;// 存活时间
    private TimeUnit timeUnit = TimeUnit.HOURS;// 存活时间作用范围
    private ThreadPoolExecutor executor;// 线程池

    private ThreadPoolManager() {
        // Field initializers run before the constructor body, so the pool gets three core threads,
        // five maximum and a one-hour keep-alive; with the unbounded queue, extra tasks wait
        // rather than add threads.
        executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, new LinkedBlockingQueue<Runnable>(),// 无界队列
                Executors.defaultThreadFactory(),// 生产线程的工厂
                new ThreadPoolExecutor.AbortPolicy()// 拒绝策略（抛出异常）
        );
    }

}
