/*
 * Runs background tasks once after a delay on a shared scheduled thread pool.
 */
package com.alibaba.mtl.log.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 后台任务调度：按延时在固定线程池上执行
 */
public class TaskScheduler {

    private static final TaskScheduler instance = new TaskScheduler();

    /**
     * Three core threads are shared by all submitted tasks, and further due tasks wait for a free
     * thread.
     */
    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(3);

    public static TaskScheduler getInstance() {
        return instance;
    }

    /**
     * @param what 任务类别，仅记日志
     */
    public void submit(int what, Runnable task, long delayMillis) {
        Logger.debug("TaskScheduler", "submit what=" + what + " delay=" + delayMillis);
        // The task runs once; a delay of 0 or less makes it due at once.
        executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }
}
