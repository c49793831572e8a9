package com.alibaba.crash.core;

import android.util.Log;

/**
 * All SDK logging goes through here under one tag, so logcat output can be filtered by
 * "MotuCrashSDK".
 */
public class CrashLog {

    public static final String TAG = "MotuCrashSDK";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Send a WARN log message and log
     * the exception.
     *
     * @param msg
     *            The message you would like logged.
     * @param th
     *            An exception to log
     */
    public static void warn(String msg, Throwable th) {
        // The throwable's stack trace is logged along with the message.
        Log.w(TAG, msg, th);
    }

    /**
     * Send an INFO log message
     *
     * @param msg
     *            The message you would like logged.
     */
    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * Send an ERROR log message
     *
     * @param msg
     *            The message you would like logged.
     */
    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * Send an ERROR log message and log
     * the exception.
     *
     * @param msg
     *            The message you would like logged.
     * @param th
     *            An exception to log
     */
    public static void error(String msg, Throwable th) {
        // Same as error(String), with the throwable's stack trace added to the log.
        Log.e(TAG, msg, th);
    }

}
