/*
 * Copies a throwable's class name, message and stack trace, plus a thread name, into a plain
 * record. Each shorter constructor fills in defaults and delegates to the five-argument one, which
 * leaves extras null unless they are given.
 */
package com.alibaba.apmplus.agent.android.error;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class ErrorInfo
{
    private final AtomicLong idCounter = new AtomicLong(1L);
    private String className;
    private String message;
    private String threadName;
    private StackTraceElement[] stackTrace;
    private Map<String, String> extras;

    /**
     * Records the name of the thread running this constructor, which need not be the thread that
     * threw.
     */
    public ErrorInfo(Throwable cause)
    {
        this(cause, Thread.currentThread().getName());
    }

    public ErrorInfo(Throwable cause, String threadName)
    {
        this(cause.getClass().getName(), cause.getMessage(), threadName, cause.getStackTrace());
    }

    public ErrorInfo(String name, String message, String threadName, StackTraceElement[] stackTrace)
    {
        this(name, message, threadName, stackTrace, null);
    }

    public ErrorInfo(String name, String message, String threadName, StackTraceElement[] stackTrace, Map<String, String> extras)
    {
        this.className = name;
        this.message = message;
        this.threadName = threadName;
        this.stackTrace = stackTrace;
        this.extras = extras;
    }

    public String getClassName()
    {
        return this.className;
    }

    public String getMessage()
    {
        return this.message;
    }

    public StackTraceElement[] getStackTrace()
    {
        return this.stackTrace;
    }

    /**
     * Reads frame zero, so the stored stack trace must hold at least one element or this throws;
     * getTopMethodName has the same precondition.
     */
    public String getTopClassName()
    {
        return this.stackTrace[0].getClassName();
    }

    public String getTopMethodName()
    {
        return this.stackTrace[0].getMethodName();
    }
}
