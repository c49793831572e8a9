/*
 * Process-wide entry point of the crash module. At most once, init records the app's identity in
 * the handler's app info, starts CompatController with the config and handler, and then installs
 * the handler. addInfoProvider wraps a CrashInfoProvider as a filter on that same handler.
 */
package com.alibaba.crash.core;

import android.content.Context;

import java.util.Map;

/**
 * 崩溃管理：安装 CrashHandler，登记提供崩溃信息的对象
 */
public class CrashManager {

    private static final CrashManager instance = new CrashManager();

    final Config config = new Config();
    final CrashHandler crashHandler = new CrashHandler();
    CrashOptions options;
    private boolean started;

    public static CrashManager getInstance() {
        return instance;
    }

    public synchronized void init(Context context, String appId, String appKey, String appVersion,
                                  String channel, String userNick, CrashOptions options) {
        // Later init calls return at once, so their arguments, including options, are ignored.
        if (started) {
            return;
        }
        this.options = options;
        Map<String, Object> info = crashHandler.appInfo;
        info.put("appId", appId);
        info.put("appKey", appKey);
        info.put("appVersion", appVersion);
        info.put("channel", channel);
        info.put("userNick", userNick);
        // CompatController receives the handler before install makes it the process default.
        new CompatController(context, config, crashHandler).start();
        crashHandler.install();
        started = true;
        CrashLog.info("crash core started, appId:" + appId);
    }

    public void addInfoProvider(CrashInfoProvider provider) {
        // Providers can be added before or after init; each becomes a filter that is consulted on
        // the next crash.
        crashHandler.addFilter(new CallbackInfoFilter(this, provider));
    }
}
