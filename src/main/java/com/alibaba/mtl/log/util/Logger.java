/*
 * Thin wrapper that writes debug-level messages to logcat under the given tag.
 */
package com.alibaba.mtl.log.util;

import android.util.Log;

public class Logger {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
