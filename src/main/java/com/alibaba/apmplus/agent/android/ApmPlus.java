/*
 * Public entry point for the agent: startWithOptions validates its arguments, clamps the sampling
 * rate, configures an AgentCore and starts it on the application. The later setters do not touch
 * the agent directly; each packs its value into a broadcast with an integer type code and sends
 * it, restricted to the app's own package, for ActionReceiver to apply. The deprecated legacy
 * methods do nothing.
 */
package com.alibaba.apmplus.agent.android;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.apmplus.agent.android.log.AgentLogger;
import com.alibaba.apmplus.agent.android.log.AgentLoggerFactory;

import java.io.IOException;

/**
 * <p>Starting point for the agent instrumentation</p>
 * <p>To start monitoring your app using the APMPlus, call one of the start() methods from your
 * Application.onCreate().</p>
 */
public final class ApmPlus {

    private static final String TAG = ApmPlus.class.getName();
    private static final AgentLogger logger = AgentLoggerFactory.getLogger();

    public static final int DEFAULT_SAMPLING = 10000;

    /**
     * Uses the app key as the secret too, with default sampling, crash reporting on and INFO
     * logging.
     */
    public static final void start(final Application app, final String appKey, final String channel)
            throws Exception {

        startWithOptions(app, appKey, appKey, channel, null, DEFAULT_SAMPLING, true, LogLevel.INFO);
    }

    public static final void startWithOptions(final Application app, final String appKey, final String appSecret, final String channel,
                                              final String appVersion, final int sampling, final boolean enableCrash, final LogLevel level)
            throws Exception {

        // An empty key or channel is rejected with NullPointerException, but an empty secret only
        // logs a warning and returns without creating or starting an agent.
        if (TextUtils.isEmpty(appKey)) {
            Log.w(TAG, "appkey == null");
            throw new NullPointerException("appkey == null");
        }

        if (TextUtils.isEmpty(channel)) {
            Log.w(TAG, "channel == null");
            throw new NullPointerException("channel == null");
        }

        if (TextUtils.isEmpty(appSecret)) {
            Log.w(TAG, "secret == null");
        } else {
            AgentCore agent = AgentCore.create(appKey, appSecret).setLevel(level);

            // A value of -1 leaves the agent's sampling unset and is what the log line reports;
            // values up to 1 and values above DEFAULT_SAMPLING become DEFAULT_SAMPLING, so 0 or 1
            // gives 10000, 20000 gives 10000, and 500 stays 500.
            int samp_rate = sampling;
            if (sampling != -1) {
                if (sampling > 1) {
                    if (sampling > DEFAULT_SAMPLING)
                        samp_rate = DEFAULT_SAMPLING;
                } else {
                    samp_rate = DEFAULT_SAMPLING;
                }
                agent.setSampling(samp_rate);

            }

            // Only a disabled setting is passed on, so the agent's own default applies when crash
            // reporting is enabled.
            if (!enableCrash) {
                agent.setCrashEnabled(enableCrash);
            }

            Log.w(TAG, "created " + "appkey:[" + appKey + "]" + "level:[" + level + "]" + "crash:[" + enableCrash + "]" + "sampling:[" + samp_rate + "]");

            // Empty channels were already rejected above, so here it is the literal string "null"
            // that skips setChannel.
            if (!(TextUtils.isEmpty(channel) || TextUtils.equals(channel, "null"))) {
                agent.setChannel(channel);
                Log.w(TAG, "created " + "channel:[" + channel + "]");
            }

            if (!TextUtils.isEmpty(appVersion)) {
                agent.setAppVersion(appVersion);
                Log.w(TAG, "created " + "appVersion:[" + appVersion + "]");
            }

            agent.start(app);

            Log.w(TAG, "created succcessfully");
        }
    }

    public static final void setAppVersion(final Context context, String appVersion) {
        if (context == null) {
            logger.warn("setAppVersion failed context = null");
            return;
        }

        if (TextUtils.isEmpty(appVersion)) {
            logger.warn("setAppVersion failed appVersion = null");
            return;
        }

        // Type 4 is handled by ActionReceiver, which saves the version through
        // AgentCore.saveAppVersion.
        final Bundle bundle = new Bundle();
        bundle.putString("app_version", appVersion);
        sendCommandWithExtras(context, 4, bundle);
    }

    @Deprecated
    public static final void setDebugDir(final Context context, String logDir) {
        if (context == null) {
            logger.warn("setDebugDir failed context = null");
            return;
        }

        if (TextUtils.isEmpty(logDir)) {
            logger.warn("setDebugDir failed logDir = null");
            return;
        }

        final Bundle bundle = new Bundle();
        bundle.putString("debug_dir", logDir);
        // Type 2 makes the receiver set the temp dir system property.
        sendCommandWithExtras(context, 2, bundle);
    }

    public static final void closeDebug(final Context context) {
        if (context == null) {
            logger.warn("closeDebug failed context = null");
            return;
        }

        // Type 3 needs no extras; the receiver clears the debug directory.
        sendCommand(context, 3);
    }

    public static final void setUserToken(final Context context, String userToken) {
        if (context == null) {
            logger.warn("setUserToken failed context = null");
            return;
        }

        if (TextUtils.isEmpty(userToken)) {
            logger.warn("setUserToken failed userToken = null");
            return;
        }

        final Bundle bundle = new Bundle();
        bundle.putString("user_token", userToken);
        // Type 1 makes the receiver save the token through AgentCore.saveUserToken.
        sendCommandWithExtras(context, 1, bundle);
    }

    @Deprecated
    public static final void legacyConfigure(final Context context, String key, String secret) {

    }

    @Deprecated
    public static void legacyUpload(Context context, String logDir) throws IOException {

    }

    @Deprecated
    public static void legacyNotify(Context context, String token) {

    }

    @Deprecated
    public static void legacyInit(Context context) {

    }

    private static void sendCommand(final Context context, final int type) {
        sendCommandWithExtras(context, type, null);
    }

    private static void sendCommandWithExtras(final Context context, final int type, final Bundle bundle) {
        try {
            Intent intent = new Intent("com.alibaba.apmplus.android.ACTION");
            // Limiting the intent to this app's package keeps the command from reaching receivers
            // in other apps.
            intent.setPackage(context.getPackageName());
            // The type extra is what the receiver switches on; the bundles built in this class
            // carry only other keys.
            intent.putExtra("type", type);

            if (bundle != null) {
                intent.putExtras(bundle);
            }

            // Delivery is asynchronous, and any failure to build or send is caught and logged,
            // never thrown to the caller.
            context.sendBroadcast(intent);
        } catch (Throwable t) {
            logger.error("setUserToken", t);
        }
    }


}
