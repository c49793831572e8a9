/*
 * Adapts a CrashInfoProvider to the crash handler's filter contract: it matches only an argument
 * equal to the wrapped provider and forwards collection to it.
 */
package com.alibaba.crash.core;

import java.util.Map;

class CallbackInfoFilter implements CrashHandler.Filter {

    final CrashManager manager;
    final CrashInfoProvider collector;

    CallbackInfoFilter(CrashManager manager, CrashInfoProvider collector) {
        this.manager = manager;
        this.collector = collector;
    }

    @Override
    public boolean matches(Object arg) {
        return collector != null && arg != null && collector.equals(arg);
    }

    @Override
    public Map<String, Object> collectInfo(Thread thread, Throwable exception) {
        // Collector is used without a null check, so this relies on matches having succeeded
        // first.
        return collector.collectInfo(thread, exception);
    }
}
