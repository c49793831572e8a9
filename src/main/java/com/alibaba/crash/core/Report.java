/*
 * Records one uncaught exception. The thread name and exception are fixed at creation, and
 * CrashHandler fills the mutable info map afterwards.
 */
package com.alibaba.crash.core;

import java.util.HashMap;
import java.util.Map;

/**
 * 一次崩溃：线程名、异常和收集到的信息
 */
public class Report {

    public final String threadName;
    public final Throwable exception;
    public final Map<String, Object> info = new HashMap<String, Object>();

    Report(String threadName, Throwable exception) {
        this.threadName = threadName;
        this.exception = exception;
    }
}
