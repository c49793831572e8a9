/*
 * Filters agent log messages by severity and leaves the output target to subclasses. Each public
 * method pairs an agent LogLevel with an android.util.Log priority. log compares the message
 * level's value against the configured level's value and, when it passes, appends any throwable's
 * stack trace before calling write.
 */
package com.alibaba.apmplus.agent.android.log;

import android.util.Log;

import com.alibaba.apmplus.agent.android.LogLevel;

/**
 * Agent logger: drops messages above the configured level, subclasses decide where a line goes.
 */
public abstract class AgentLogger {

    static final String TAG = "apmplus.agent";

    /**
     * Until setLevel is called, only messages whose level value is at most WWARNING's value reach
     * write.
     */
    private LogLevel level = LogLevel.WWARNING;

    public void setLevel(LogLevel level) {
        this.level = level;
    }

    public void error(String msg) {
        log(LogLevel.ERROR, Log.ERROR, msg, null);
    }

    public void error(String msg, Throwable t) {
        log(LogLevel.ERROR, Log.ERROR, msg, t);
    }

    public void warn(String msg) {
        log(LogLevel.WWARNING, Log.WARN, msg, null);
    }

    public void info(String msg) {
        log(LogLevel.INFO, Log.INFO, msg, null);
    }

    public void debug(String msg) {
        log(LogLevel.DEBUG, Log.DEBUG, msg, null);
    }

    private void log(LogLevel msgLevel, int priority, String msg, Throwable t) {
        // A lower value passes more easily, so ERROR passes whenever WARNING would, assuming the
        // values rise in that order.
        if (msgLevel.getValue() <= level.getValue()) {
            write(priority, t == null ? msg : msg + "\n" + Log.getStackTraceString(t));
        }
    }

    protected abstract void write(int priority, String line);
}
