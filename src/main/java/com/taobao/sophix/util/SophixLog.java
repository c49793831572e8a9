/*
 * Wraps android.util.Log with a static minimum level and writes extra arguments as key=value
 * pairs. Every public method ends in print, which filters by level and prefixes the tag with
 * "Sophix.".
 */
package com.taobao.sophix.util;

import android.util.Log;

/**
 * 热修复日志：消息后接 key/value 参数，低于当前级别的不输出
 */
public class SophixLog {

    public enum LogLevel {
        V, D, I, W, E
    }

    /**
     * The default threshold W drops debug and info lines until setLevel or setVerbose changes it.
     */
    private static LogLevel level = LogLevel.W;
    private static boolean verbose;

    public static void setVerbose(boolean verbose) {
        SophixLog.verbose = verbose;
    }

    public static void setLevel(LogLevel level) {
        SophixLog.level = level;
    }

    public static void debug(String tag, String msg, Object... args) {
        print(LogLevel.D, Log.DEBUG, tag, msg, args);
    }

    public static void info(String tag, String msg, Object... args) {
        print(LogLevel.I, Log.INFO, tag, msg, args);
    }

    public static void warn(String tag, String msg, Object... args) {
        print(LogLevel.W, Log.WARN, tag, msg, args);
    }

    public static void error(String tag, String msg, Object... args) {
        print(LogLevel.E, Log.ERROR, tag, msg, args);
    }

    public static void errorWithThrowable(String tag, String msg, Throwable t) {
        // No args are passed, so the stack trace follows the message on new lines.
        print(LogLevel.E, Log.ERROR, tag, msg + "\n" + Log.getStackTraceString(t));
    }

    private static void print(LogLevel msgLevel, int priority, String tag, String msg, Object... args) {
        // The ordinal order V<D<I<W<E sets the threshold; verbose bypasses it.
        if (!verbose && msgLevel.ordinal() < level.ordinal()) {
            return;
        }
        StringBuilder sb = new StringBuilder(msg);
        for (int i = 0; args != null && i < args.length; i++) {
            // Arguments alternate key and value: ("load", "path", "x", "count", 2) prints "load
            // path=x count=2".
            sb.append(i % 2 == 0 ? " " : "=").append(args[i]);
        }
        Log.println(priority, "Sophix." + tag, sb.toString());
    }
}
