package com.alibaba.crash.core.hook;

import com.alibaba.crash.core.CrashHandler;
import com.alibaba.crash.core.finalizer.FinalizeFaker;

import java.util.concurrent.TimeoutException;

/**
 * Stops a finalize() time-out on the FinalizerWatchdogDaemon thread from killing the app.
 */
public class FinalizeFakeHook implements CrashHandler.Hook {

    @Override
    public boolean intercept(Thread thread, Throwable exception) {
        // All three must hold. Any other crash, even a TimeoutException on another thread, goes on
        // to be reported.
        return FinalizeFaker.isStarted() && exception instanceof TimeoutException
                && "FinalizerWatchdogDaemon".equals(thread.getName());
    }
}
