package com.alibaba.sdk.android.report;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the daily-active device report service: not rebuilt, it only logs the report.
 */
public class DeviceReporter {

    public enum SdkType {
        AMS_HOTFIX
    }

    public static void report(Application application, SdkType sdkType) {
        Log.i("DeviceReporter", "report " + sdkType + " for " + (application == null ? null : application.getPackageName()));
    }
}
