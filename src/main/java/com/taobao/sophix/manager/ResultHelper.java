/*
 * Reports patch results and describes the device and process. reportResult sends each result to
 * the given callback and then to the engine's globally registered resultCallback. It skips the
 * global callback when that is the same object, so one listener is never told twice per call.
 * getSystemInfo and getDeviceId build device details from Build fields. isMainProcess compares
 * this process's name with the package's main process name.
 */
package com.taobao.sophix.manager;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.taobao.sophix.SophixManager;
import com.taobao.sophix.aidl.PatchResultCallback;
import com.taobao.sophix.util.SophixLog;

public class ResultHelper {

    private static String mainProcessName;
    private static String curProcessName;

    public static String getSystemInfo() {
        StringBuilder stringBuilder = new StringBuilder(32);
        String model = Build.MODEL;
        String brand = Build.BRAND;
        String manufacturer = Build.MANUFACTURER;
        String osversion = Build.VERSION.RELEASE;
        String os = "android";
        // Yields comma-separated key=value pairs in a fixed order, ending with os=android.
        stringBuilder.append("osversion").append("=")
                .append(osversion).append(",")
                .append("manufacturer").append("=")
                .append(manufacturer).append(",")
                .append("brand").append("=")
                .append(brand).append(",")
                .append("model").append("=")
                .append(model).append(",")
                .append("os").append("=")
                .append(os);
        return stringBuilder.toString();
    }
    /**
     * The device serial number ("unknown" where the system withholds it).
     */
    @SuppressWarnings("deprecation")
    public static String getDeviceId() {
        return Build.SERIAL;
    }

    public static void reportResult(PatchResultCallback resultCallback, int code, String message) {
        reportResult(resultCallback, code, message, 0);
    }

    public static void reportResult(PatchResultCallback resultCallback, int code, String message, int flag) {
        if (resultCallback != null) {
            // The patch type is read from the engine at report time and is sent as its enum
            // ordinal.
            int patchType = SophixManager.getInstance().getEngine().getPatchType().ordinal();
            try {
                resultCallback.onResult(patchType, code, message, flag);
            } catch (Exception e) {
                SophixLog.errorWithThrowable("ResultHelper", "reportResult exception", e);
            }
        }
        // also notify the globally registered callback, unless it is the one just notified
        if (SophixManager.getInstance().getEngine().resultCallback != null &&
                SophixManager.getInstance().getEngine().resultCallback != resultCallback) {
            // Failures of the global callback are ignored without being logged.
            try {
                SophixManager.getInstance().getEngine().resultCallback.onResult(SophixManager.getInstance().getEngine().getPatchType().ordinal(), code, message, flag);
            } catch (Exception e) {
            }
        }
    }

    public static boolean isMainProcess(Context context) {
        try {
            // Both names go into static fields and are overwritten on each call; if a lookup
            // throws, the earlier values stay.
            curProcessName = getCurrentProcessName(context);
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            mainProcessName = packInfo.applicationInfo.processName;
        } catch (Throwable thr) {
        }
        SophixLog.info("ResultHelper", "check is main process or not. ",
                "curProcess", curProcessName,
                "mainProcess", mainProcessName);
        // When the current process name can't be found, the process counts as the main one.
        if(!TextUtils.isEmpty(curProcessName)){
            return curProcessName.equals(mainProcessName);
        }else{
            return true;
        }
    }

    private static String getCurrentProcessName(Context c) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager != null) {
            // Processes are matched by pid; when none matches, the name is null.
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        }
        return null;
    }
}
