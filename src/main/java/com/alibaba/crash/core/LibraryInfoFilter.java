/*
 * Wraps a library CrashInfoCollector as a crash handler filter, matching only an argument equal to
 * the wrapped collector and delegating info collection to it.
 */
package com.alibaba.crash.core;

import com.library.crash.info.CrashInfoCollector;

import java.util.Map;

class LibraryInfoFilter implements CrashHandler.Filter {

    final CrashManager manager;
    final CrashInfoCollector collector;

    LibraryInfoFilter(CrashManager manager, CrashInfoCollector collector) {
        this.manager = manager;
        this.collector = collector;
    }

    @Override
    public boolean matches(Object arg) {
        return collector != null && arg != null && collector.equals(arg);
    }

    @Override
    public Map<String, Object> collectInfo(Thread thread, Throwable exception) {
        // Collector is not null-checked here, so this should run only after matches returned true.
        return collector.collectInfo(thread, exception);
    }
}
