/*
 * Writes debug messages to Logcat under one fixed tag.
 */
package com.taldeza.manage.utils;

import android.util.Log;

/**
 * 调试日志
 */
public class DebugLog {

    public static void debug(String msg) {
        Log.d("taldeza", msg);
    }
}
