/*
 * Reads the secure ANDROID_ID setting as the device id, and joins Build.MANUFACTURER and
 * Build.MODEL with a space as the device name.
 */
package com.alibaba.apmplus.agent.android.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class DeviceInfo {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceName(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
