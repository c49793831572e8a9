package com.library.crash.info;

import java.util.Map;

/**
 * Stand-in for the crash library's info collector interface: extra data added to a crash report.
 */
public interface CrashInfoCollector {

    Map<String, Object> collectInfo(Thread thread, Throwable throwable);
}
