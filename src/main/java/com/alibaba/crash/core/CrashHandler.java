/*
 * Replaces the default uncaught-exception handler and passes each crash through two lists. Hooks
 * are checked in order, and the first one that returns true swallows the crash. Otherwise filters
 * contribute maps that are merged after the app info into a Report, which is kept as the last
 * report and logged. Finally the handler that was the default at install time receives the
 * exception. Both lists are copy-on-write, so adding to them during a crash does not disturb the
 * running loop.
 */
package com.alibaba.crash.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 未捕获异常处理：钩子可拦下一个崩溃，否则按各过滤器收集信息生成 Report，再交给原来的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public interface Filter {
        boolean matches(Object arg);

        Map<String, Object> collectInfo(Thread thread, Throwable exception);
    }

    public interface Hook {
        boolean intercept(Thread thread, Throwable exception);
    }

    final Map<String, Object> appInfo = new HashMap<String, Object>();
    private final List<Filter> filters = new CopyOnWriteArrayList<Filter>();
    private final List<Hook> hooks = new CopyOnWriteArrayList<Hook>();
    private Thread.UncaughtExceptionHandler previous;
    private Report lastReport;

    void addHook(Hook hook) {
        hooks.add(hook);
    }

    void addFilter(Filter filter) {
        filters.add(filter);
    }

    void install() {
        // The prior handler is saved before being replaced so it still runs after the report is
        // built; if there was none, handling ends after logging.
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    Report getLastReport() {
        return lastReport;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        for (Hook hook : hooks) {
            if (hook.intercept(thread, exception)) {
                CrashLog.warn("crash intercepted by " + hook, exception);
                // An intercepted crash builds no report and does not call the previous handler.
                return;
            }
        }
        Report report = new Report(thread.getName(), exception);
        // App info goes in first, so a filter key equal to an app-info key overwrites it, and
        // later filters likewise overwrite keys set by earlier ones.
        report.info.putAll(appInfo);
        for (Filter filter : filters) {
            // A failing filter is logged and skipped, so one faulty provider cannot block the
            // report or the hand-off to the previous handler.
            try {
                Map<String, Object> info = filter.collectInfo(thread, exception);
                if (info != null) {
                    report.info.putAll(info);
                }
            } catch (Throwable t) {
                CrashLog.error("collect crash info failed", t);
            }
        }
        // Stored before the hand-off, so getLastReport already returns this crash while the
        // previous handler runs.
        lastReport = report;
        CrashLog.error("crash on thread " + report.threadName + " " + report.info, exception);
        if (previous != null) {
            previous.uncaughtException(thread, exception);
        }
    }
}
