/*
 * Holds an API-level check, and the version name and code set through setFileVersion.
 */
package com.taobao.sophix.util;

import android.os.Build;

public class SystemUtils {

    static String fileVersionName;
    static int fileVersionCode;

    /**
     * True on API level 14 (Ice Cream Sandwich) and later.
     */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public static void setFileVersion(String versionName, int versionCode) {
        fileVersionName = versionName;
        fileVersionCode = versionCode;
    }
}
