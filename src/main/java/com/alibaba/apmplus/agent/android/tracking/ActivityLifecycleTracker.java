/*
 * Registers as activity lifecycle and component callbacks. It turns each create, start, resume,
 * pause, stop and destroy event into an ActivityTracker entry holding the activity's class name
 * and an event label. Saving instance state, configuration changes and low memory are received but
 * not recorded. CrashRecord later copies ActivityTracker's records into crash reports.
 */
package com.alibaba.apmplus.agent.android.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.Bundle;

import com.alibaba.apmplus.agent.android.util.ActivityTracker;

/**
 * Feeds the activity lifecycle into ActivityTracker, the trail kept for crash context.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks {

    /**
     * Only the activity's class name is passed, so the tracker receives no reference to the
     * Activity object from this call.
     */
    private void track(Activity activity, String event) {
        ActivityTracker.getInstance().onActivityEvent(activity.getClass().getName(), event);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        track(activity, "onCreated");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        track(activity, "onStarted");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        track(activity, "onResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        track(activity, "onPaused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        track(activity, "onStopped");
    }

    /**
     * Left empty, so state saving never shows up in the trail.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The label is spelled onDestoryed; anything that matches trail entries by string must use
        // exactly this spelling.
        track(activity, "onDestoryed");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}
