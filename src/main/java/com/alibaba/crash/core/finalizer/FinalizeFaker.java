package com.alibaba.crash.core.finalizer;

/**
 * While started, a finalize() time-out of the finalizer watchdog is not treated as a crash.
 */
public class FinalizeFaker {

    /**
     * Static, so start and stop on any instance affect every caller of isStarted.
     */
    static volatile boolean started;

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public static boolean isStarted() {
        return started;
    }
}
