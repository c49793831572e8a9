/*
 * Holds process-wide static agent state: the context and log level set by init, and the debug
 * directory kept as a JVM system property.
 */
package com.alibaba.apmplus.agent.android;

import android.content.Context;

import com.alibaba.apmplus.agent.android.util.DeviceInfo;

public class AgentInfo {

    private static Context context;
    private static LogLevel logLevel = LogLevel.INFO;
    private static String cachedTempDir;

    static void init(final Context context, final LogLevel level) {
        AgentInfo.context = context;
        AgentInfo.logLevel = level;
    }

    public static String getVersion() {
        return "1.1.1";
    }

    /**
     * Until init supplies a context, device queries return "none" instead of calling DeviceInfo.
     */
    public static String getDeviceId() {
        return context == null ? "none" : DeviceInfo.getDeviceId(context);
    }

    public static String getDeviceName() {
        return context == null ? "none" : DeviceInfo.getDeviceName(context);
    }


    public static LogLevel getLogLevel() {
        return logLevel;
    }

    /**
     * Kept in a system property, so the value is visible anywhere in the process until
     * clearTempDir removes it.
     */
    static void setTempDir(final String tempDir) {
        System.setProperty("_apm_temp_dir_", tempDir);
    }

    static void clearTempDir() {
        System.clearProperty("_apm_temp_dir_");
    }

}
