/*
 * Acts as the manifest application class in front of a delegate application. In attachBaseContext
 * it reads the agent settings from manifest meta-data, creates the delegate (the class named in
 * meta-data, or a plain Application) and attaches the delegate to the same base context by
 * reflection. In onCreate it calls ApplicationHook, runs an AppStarter and then the delegate's
 * onCreate. startApm passes the stored settings to startWithOptions, skipping debuggable builds
 * unless forced. The fields are filled in attachBaseContext and read later, so that method must
 * run first.
 */
package com.alibaba.apmplus.agent.android;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.apmplus.agent.android.hook.ApplicationHook;

import java.lang.reflect.Method;

/**
 * <p>
 * BootstrapApplication reads the agent configuration from the manifest meta-data, starts the agent
 * and forwards the lifecycle calls to the configured delegate application.
 * </p>
 */
public class BootstrapApplication extends Application {

    private static final String TAG = BootstrapApplication.class.getName();

    private Application delegateApplication;
    private Application application;

    private String applicationClassName;

    private String appKey;
    private String appSecret;
    private String channel;
    /**
     * Starts at -1 and is replaced by the meta-data value or DEFAULT_SAMPLING once
     * loadManifestMetaData reaches that line.
     */
    private int sampling = -1;
    private boolean crashEnabled = true;
    private LogLevel level;
    /**
     * Set from FORCE_ENABLED meta-data; when true, startApm also runs on debuggable builds.
     */
    private boolean forceEnabled = false;
    private String appVersion;

    @Override
    public void onCreate() {

        // Runs before super.onCreate, using the delegate created in attachBaseContext.
        ApplicationHook.onCreate(
                this,
                this,
                delegateApplication,
                null);

        super.onCreate();

        // This is the only assignment of application, so startApm passes null if it runs before
        // onCreate.
        application = this;

        AppStarter starter = new AppStarter(this);
        starter.run();

        // The delegate's onCreate runs only after starter.run() returns, and is skipped if
        // creating the delegate failed.
        if (delegateApplication != null) {
            delegateApplication.onCreate();
        }

        ConnectivityManager cm = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Starts the agent unless the APK is debuggable and FORCE_ENABLED is false; e.g. a debuggable
     * build without force only logs. Any Throwable is caught and logged, so it does not propagate
     * into app startup.
     */
    final void startApm() {
        try {
            // debuggable builds only start the agent when it is forced
            if (forceEnabled || !isApkDebuggable(this)) {
                ApmPlus.startWithOptions(application, appKey, appSecret, channel, appVersion, sampling, crashEnabled, level);
                Log.w(TAG, "BootstrapApplication created succcessfully");
            } else {
                Log.w(TAG, "$start_apm_plus apk mode【debug]");
            }
        } catch (Throwable t) {
            Log.e(TAG, "$start_apm_plus", t);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {

        // Meta-data is read from the passed base context, because this instance has no base
        // context before super.attachBaseContext.
        loadManifestMetaData(base);

        super.attachBaseContext(base);
        onBaseContextAttached(this);
        // The delegate is created after the meta-data load so applicationClassName is known. It is
        // attached by reflection because attachBaseContext is protected in ContextWrapper.
        createDelegateApplication();

        if (delegateApplication != null) {
            try {
                Method attachBaseContext = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
                attachBaseContext.setAccessible(true);
                attachBaseContext.invoke(delegateApplication, base);
            } catch (Exception e) {
                Log.e(TAG, "attachBaseContext", e);
            }
        }
    }

    /**
     * Empty hook for subclasses, called after the base context is attached and before the delegate
     * is created.
     */
    protected void onBaseContextAttached(Context base) {


    }

    /**
     * Each setting falls back to a default, and an empty or missing secret falls back to appKey,
     * e.g. key "k1" with no secret gives secret "k1". A missing key throws only at DEBUG level.
     * All fields are already set when it throws, and the catch below logs it, skipping the debug
     * log lines.
     */
    private void loadManifestMetaData(final Context base) {
        if (base != null) {
            try {
                ApplicationInfo info = base.getPackageManager().getApplicationInfo(
                        base.getPackageName(), PackageManager.GET_META_DATA
                );
                final Bundle bundle = info.metaData;

                channel = getMetaString(bundle, "com.alibaba.apmplus.APP_CHANNEL", "");

                level = LogLevel.fromValue(getMetaInt(bundle, "com.alibaba.apmplus.APP_LEVEL", 2));

                sampling = getMetaInt(bundle, "com.alibaba.apmplus.APP_SAMPLING", ApmPlus.DEFAULT_SAMPLING);

                crashEnabled = getMetaBoolean(bundle, "com.alibaba.apmplus.APP_CRASH", true);

                forceEnabled = getMetaBoolean(bundle, "com.alibaba.apmplus.FORCE_ENABLED", false);


                appKey = getMetaString(bundle, "com.alibaba.apmplus.APP_KEY", null);

                appSecret = getMetaString(bundle, "com.alibaba.apmplus.APP_SECRET", null);
                if (TextUtils.isEmpty(appSecret)) {
                    Log.d(TAG, "loadMainfestMetaData  secret==null");
                    appSecret = appKey;
                }
                applicationClassName = getMetaString(bundle, "com.alibaba.apmplus.APPLICATION", null);

                appVersion = getMetaString(bundle, "com.alibaba.apmplus.APP_VERSION", null);

                if (TextUtils.isEmpty(appKey)) {
                    if (level == LogLevel.DEBUG) {
                        throw new NullPointerException("appkey==null");
                    } else {
                        Log.e(TAG, "loadMainfestMetaData  appkey==null!!!!!!!!");
                    }
                }

                Log.d(TAG, "loadMainfestMetaData  appkey:[" + appKey + "]");
                if (!TextUtils.isEmpty(channel)) {
                    Log.d(TAG, "loadMainfestMetaData  channel:[" + channel + "]");
                }

                Log.d(TAG, "loadMainfestMetaData  force enabled:[" + forceEnabled + "]");

                Log.d(TAG, "loadMainfestMetaData  level:[" + level + "]");

                Log.d(TAG, "loadMainfestMetaData  crash:[" + crashEnabled + "]");

                Log.d(TAG, "loadMainfestMetaData  sampling:[" + sampling + "]");

                if (!TextUtils.isEmpty(appVersion)) {
                    Log.d(TAG, "loadMainfestMetaData  appVersion:[" + appVersion + "]");
                }

                if (!TextUtils.isEmpty(applicationClassName)) {
                    Log.d(TAG, "loadMainfestMetaData  applicationClass:[" + applicationClassName + "]");
                }

            } catch (Throwable t) {
                Log.e(TAG, "_loadMainfestMetaData", t);
            }
        }
    }

    /**
     * Any non-null value becomes text through String.valueOf, so a numeric value becomes its
     * decimal string. A null bundle or a lookup error gives the default.
     */
    private String getMetaString(final Bundle bundle, final String name, final String defStr) {
        String ret = defStr;
        try {
            Object value = bundle.get(name);
            if (value != null)
                ret = String.valueOf(value);
        } catch (Throwable t) {
            Log.e(TAG, "loadMainfestMetaData.getString()", t);
        }
        return ret;
    }

    /**
     * Only Integer values are used; a value of any other type, such as a String, leaves the
     * default.
     */
    private int getMetaInt(final Bundle bundle, final String name, final int defVal) {
        int ret = defVal;
        try {
            Object value = bundle.get(name);
            if (value != null && value instanceof Integer)
                ret = Integer.valueOf(value.toString());
        } catch (Throwable t) {
            Log.e(TAG, "loadMainfestMetaData.getInt()", t);
        }
        return ret;
    }

    /**
     * Only Boolean values are used; a value of any other type leaves the default.
     */
    private boolean getMetaBoolean(final Bundle bundle, final String name, final boolean defVal) {
        boolean ret = defVal;
        try {
            Object value = bundle.get(name);
            if (value != null && value instanceof Boolean)
                ret = Boolean.valueOf(value.toString());
        } catch (Throwable t) {
            Log.e(TAG, "loadMainfestMetaData.getBoolean()", t);
        }
        return ret;
    }

    private void createDelegateApplication() {
        final String className = applicationClassName;
        // An empty name or the literal text "null" gives a plain Application. Otherwise the class
        // is loaded by name and built with its public no-argument constructor; on failure the
        // delegate stays null and callers skip it.
        if (TextUtils.isEmpty(className) || TextUtils.equals(className, "null")) {
            this.delegateApplication = new Application();
        } else {
            Log.i(TAG, "About to create real application of class name = " + className);
            try {
                final Class<?> delegateClass = Class.forName(className);
                Log.i(TAG, "Created delegate app class successfully : " + delegateClass + " with class loader " + delegateClass.getClassLoader());

                this.delegateApplication = (Application) delegateClass
                        .getConstructor().newInstance();
                Log.i(TAG, "Created real app instance successfully :" + this.delegateApplication);
            } catch (Exception ex) {
                Log.e(TAG, "createRealApplication", ex);
            }
        }
    }

    @Override
    public void onTerminate() {
        Log.d(TAG, "onTerminate");
        super.onTerminate();
    }

    /**
     * Reads FLAG_DEBUGGABLE from the application flags. An exception counts as not debuggable, so
     * startApm will then start the agent.
     */
    private static boolean isApkDebuggable(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            Log.e(TAG, "isApkDebugable", e);
        }
        return false;
    }

}
