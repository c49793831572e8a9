/*
 * Supplies crash context to the crash module. The constructor fixes the package, version, user
 * nickname and process name. Each collectInfo call returns a fresh map of those four values plus a
 * snapshot of ActivityTracker's records under the controllers key.
 */
package com.alibaba.apmplus.agent.android.tracking;

import com.alibaba.apmplus.agent.android.util.ActivityTracker;
import com.alibaba.crash.core.CrashInfoProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Adds the app's package, version, user and the activity trail to a crash report.
 */
public class CrashRecord implements CrashInfoProvider {

    private final Map<String, Object> info = new HashMap<String, Object>();

    public CrashRecord(String packageName, String appVersion, String userNick, String processName) {
        info.put("packageName", packageName);
        info.put("appVersion", appVersion);
        info.put("userNick", userNick);
        info.put("processName", processName);
    }

    @Override
    public Map<String, Object> collectInfo(Thread thread, Throwable throwable) {
        // Copies the fixed map, so whoever receives the result can add to it without changing the
        // stored info.
        Map<String, Object> result = new HashMap<String, Object>(info);
        // The trail is copied into a new list at crash time, so activity events that arrive after
        // this call do not change the report's list.
        result.put("controllers", new ArrayList<Object>(ActivityTracker.getInstance().getRecords()));
        return result;
    }
}
