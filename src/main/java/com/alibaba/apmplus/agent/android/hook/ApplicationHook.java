package com.alibaba.apmplus.agent.android.hook;

import android.app.Application;
import android.util.Log;

import com.alibaba.apmplus.agent.android.BootstrapApplication;

/**
 * Called first in BootstrapApplication.onCreate, before the agent starts and the delegate's onCreate runs.
 */
public class ApplicationHook {

    /**
     * Writes one info line naming the app and the delegate. It changes neither of them.
     */
    public static void onCreate(Application app, BootstrapApplication bootstrap, Application delegate, Object extra) {
        Log.i("apmplus.agent", "ApplicationHook.onCreate app:[" + app + "] delegate:[" + delegate + "]");
    }
}
