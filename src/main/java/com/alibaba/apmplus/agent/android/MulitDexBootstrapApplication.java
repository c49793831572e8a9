/*
 * BootstrapApplication variant that installs MultiDex once the base context is attached, logging
 * under BootstrapApplication's tag; an install failure is logged, not rethrown.
 */
package com.alibaba.apmplus.agent.android;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

public final class MulitDexBootstrapApplication extends BootstrapApplication {

    private static final String TAG = BootstrapApplication.class.getName();

    @Override
    protected void onBaseContextAttached(Context base) {
        try {
            MultiDex.install(this);
            Log.v(TAG, "multiDexInstall successfully");
        } catch (Throwable t) {
            Log.e(TAG, "multiDexInstall failed", t);
        }
    }

}
