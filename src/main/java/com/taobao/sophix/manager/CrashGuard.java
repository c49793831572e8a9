/*
 * Records whether any uncaught exception has occurred since the last start call.
 */
package com.taobao.sophix.manager;

/**
 * 启动时接管未捕获异常，记下本次启动是否崩溃过，再交给原来的处理器
 */
public class CrashGuard {

    /**
     * Volatile because the crashing thread writes it and other threads read it.
     */
    private static volatile boolean crashed;
    private static boolean started;

    public static synchronized void start() {
        crashed = false;
        // Later calls only reset the flag, so the handler is never wrapped around itself.
        if (started) {
            return;
        }
        started = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                crashed = true;
                if (previous != null) {
                    previous.uncaughtException(t, e);
                }
            }
        });
    }

    public static boolean isCrashFree() {
        return !crashed;
    }
}
