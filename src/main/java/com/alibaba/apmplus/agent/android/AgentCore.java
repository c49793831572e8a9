/*
 * Holds the settings gathered through the chained setters and, in start, sets up the agent for one
 * Application: it installs a file or logcat logger at the configured level, registers the command
 * receiver, creates the temp directory, initialises AgentInfo and resolves the app version. It
 * then starts the app monitor, crash reporting and activity callbacks, in that order. The static
 * started flag is shared by every instance, so once a start has completed, later start calls only
 * log. A SharedPreferences file holds a user token and an app version; the stored version
 * overrides the configured one, and the stored token goes to crash reporting.
 */
package com.alibaba.apmplus.agent.android;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.crash.core.CrashManager;
import com.alibaba.crash.core.CrashOptions;
import com.alibaba.apmplus.agent.android.log.AgentLogger;
import com.alibaba.apmplus.agent.android.log.AgentLoggerFactory;
import com.alibaba.apmplus.agent.android.log.FileLogger;
import com.alibaba.apmplus.agent.android.log.LogcatLogger;
import com.alibaba.apmplus.agent.android.monitor.StartupMonitor;
import com.alibaba.apmplus.agent.android.tracking.ActivityLifecycleTracker;
import com.alibaba.apmplus.agent.android.tracking.CrashRecord;
import com.f.b.b_2;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <p>Configures and starts the app monitor, the crash reporting and the activity lifecycle tracking.</p>
 */
public final class AgentCore {

    static final AgentLogger LOG = AgentLoggerFactory.getLogger();
    private Context context;
    private Application application;

    /**
     * Static, so one flag guards start across all instances; it turns true only at the end of
     * start, after every step ran without throwing.
     */
    private static AtomicBoolean started = new AtomicBoolean(false);
    private String appKey;
    private String appSecret;
    private String appVersion;
    private String channel;
    private int sampling = ApmPlus.DEFAULT_SAMPLING;
    private boolean crashEnabled = true;
    /**
     * Only the constructor assigns this, to true, so start picks FileLogger over LogcatLogger.
     */
    private boolean useCrashReporter;
    /**
     * Starts at INFO; DEBUG also turns on the crash debug option and skips the a_2.a(true) call in
     * startAppMonitor.
     */
    private LogLevel level;


    private AgentCore(final String appKey, final String appSecret) {
        this.appVersion = null;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.useCrashReporter = true;
        this.level = LogLevel.INFO;
    }

    /**
     * Only way to build an instance; each setter returns this, so calls can be chained before
     * start.
     */
    static final AgentCore create(final String appKey, final String appSecret) {
        return new AgentCore(appKey, appSecret);
    }

    final AgentCore setAppVersion(final String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    final AgentCore setSampling(final int sampling) {
        this.sampling = sampling;
        return this;
    }

    final AgentCore setCrashEnabled(final boolean crashEnabled) {
        this.crashEnabled = crashEnabled;
        return this;
    }

    final AgentCore setChannel(final String channel) {
        this.channel = channel;
        return this;
    }

    final AgentCore setLevel(final LogLevel level) {
        this.level = level;
        return this;
    }

    /**
     * The logger is installed first so later steps log through it, and checkVersion runs before
     * startAppMonitor and startCrashReporting because both read appVersion.
     */
    final void start(final Application app) {

        if (started.get()) {
            LOG.debug("APMPlus is already running.");
        } else {
            try {
                application = app;
                context = app.getBaseContext();

                AgentLogger customLogger = null;

                if (useCrashReporter) {
                    customLogger = new FileLogger();
                } else {
                    customLogger = new LogcatLogger();
                }
                customLogger.setLevel(level);

                AgentLoggerFactory.setLogger(customLogger);

                registerReceiver();

                prepareTempDir();


                AgentInfo.init(context, level);

                checkVersion(application);

                startAppMonitor();

                startCrashReporting();


                registerActivityCallbacks();

                // The flag is still false here unless another thread finished a start while this
                // one was running; in that case only a warning is logged.
                if (!started.compareAndSet(false, true)) {
                    LOG.warn("Failed to detect APMPlus instrumentation.  Something likely went wrong during your build process and you should contact support.example");
                }

            } catch (Throwable t) {
                // A Throwable from any step leaves started false, so a later start call runs every
                // step again.
                LOG.error("Error occurred while starting the APMPlus agent!", t);
            }
        }
    }

    /**
     * Needs API 14 or higher; below that nothing is registered. The tracker gets activity
     * callbacks only when the application context is an Application, and component callbacks on
     * the application itself.
     */
    private final void registerActivityCallbacks() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

            Log.w("apmplus.agnet", "registerActivityLifecycle");

            ActivityLifecycleTracker lifecycleCallbacks = new ActivityLifecycleTracker();
            if (lifecycleCallbacks instanceof android.app.Application.ActivityLifecycleCallbacks) {
                try {
                    if (application.getApplicationContext() instanceof android.app.Application) {
                        ((android.app.Application) application.getApplicationContext()).registerActivityLifecycleCallbacks(lifecycleCallbacks);
                    }
                } catch (Exception e) {

                }

            }

            application.registerComponentCallbacks(lifecycleCallbacks);

        }
    }

    private void startCrashReporting() {
        try {
            if (crashEnabled) {
                String user_token = loadUserToken(context);

                CrashOptions config = new CrashOptions();
                // Only DEBUG turns on the crash debug flag; other levels skip this call.
                if (level == LogLevel.DEBUG) {
                    config.setDebug(true);
                }
                config.d(true);
                config.c(true);
                config.a(true);
                config.h(true);

                config.u = false;

                config.A = false;

                CrashManager.getInstance().init(application.getApplicationContext(), appKey + "@android", appKey, appVersion, channel, user_token, config);


                CrashManager.getInstance().addInfoProvider(new CrashRecord(application.getPackageName(), appVersion, user_token, null));
                StartupMonitor.onCrashStarted();

                LOG.info("crash start successfully");
            } else {
                LOG.info("crash close");
            }
        } catch (Throwable t) {
            LOG.error("startCrash", t);
        }
    }

    /**
     * Passes the base context, application, channel, app version and a config built from the key
     * and secret to b_2.a() in turn, then sets sampling.
     */
    private final void startAppMonitor() {

        LOG.info("startAppMonitor begin");

        if (level == LogLevel.DEBUG) {
            b_2.a().c();
        }

        LOG.info("startAppMonitor begin sampling[" + sampling + "]");

        b_2.a().d();
        b_2.a().a(application.getBaseContext());
        b_2.a().a(application);
        b_2.a().c(channel);

        // A null or empty appVersion is not passed on.
        if (!TextUtils.isEmpty(appVersion)) {
            b_2.a().a(appVersion);
        }

        com.f.b.b.b.b_2 config = null;
        // With no secret the key fills both constructor arguments, e.g. key "k1" and empty secret
        // give ("k1", "k1").
        if (TextUtils.isEmpty(appSecret)) {
            config = new com.f.b.b.b.b_2(appKey, appKey);
        } else {
            config = new com.f.b.b.b.b_2(appKey, appSecret);
        }
        b_2.a().a(config);

        com.alibaba.mtl.appmonitor.a_2.b(sampling);
        // This call runs for every level except DEBUG.
        if (level != LogLevel.DEBUG)
            com.alibaba.mtl.appmonitor.a_2.a(true);


        // Both StartupMonitor notifications fire together, after all of the calls above have
        // returned.
        StartupMonitor.onAppMonitorStarted();
        StartupMonitor.onAppMonitorReady();

        LOG.info("startAppMonitor end");
    }

    /**
     * Creates the "tmp" directory under the app's files directory when it is missing, then records
     * its path in AgentInfo.
     */
    private final void prepareTempDir() {
        String dir = application.getFilesDir() + "/tmp";

        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }

        AgentInfo.setTempDir(dir);
    }


    /**
     * A version stored through saveAppVersion wins over the configured one. If none is stored and
     * none was configured, the package versionName is used. E.g. stored "2.1" with configured
     * "2.0" gives "2.1". Lookup failures are logged and leave appVersion as it was.
     */
    private void checkVersion(final Application app) {
        try {
            String newVersion = loadAppVersion(app);
            if (!TextUtils.isEmpty(newVersion)) {
                appVersion = newVersion;
            } else if (TextUtils.isEmpty(appVersion)) {
                appVersion = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            }
        } catch (Exception ex) {
            LOG.error("checkVersion", ex);
        }
    }

    /**
     * Registers the receiver for the commands sent through {@link ApmPlus}.
     */
    private void registerReceiver() {

        // On API 33 and up the receiver is registered as not exported. Below that, it is guarded
        // by a permission named after the package with ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"
        // appended, and a null handler means it runs on the main thread.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alibaba.apmplus.android.ACTION");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            application.registerReceiver(receiver, filter, application.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    /**
     * ActionReceiver gets this instance at construction; this is the object registerReceiver
     * registers.
     */
    private final BroadcastReceiver receiver = new ActionReceiver(this);


    /**
     * Token and version share the "app_user_token" preferences file under different keys. commit
     * writes synchronously, so a load right after it sees the new value.
     */
    static final void saveUserToken(final Context context, final String token) {
        SharedPreferences pref = context.getSharedPreferences("app_user_token", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("user_token", token);
        editor.commit();
    }

    private static final String loadUserToken(final Context context) {
        SharedPreferences pref = context.getSharedPreferences("app_user_token", Context.MODE_MULTI_PROCESS);
        // Returns an empty string rather than null when nothing was saved.
        return pref.getString("user_token", "");
    }


    static final void saveAppVersion(final Context context, final String version) {
        SharedPreferences pref = context.getSharedPreferences("app_user_token", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("app_version", version);
        editor.commit();
    }

    private static final String loadAppVersion(final Context context) {
        SharedPreferences pref = context.getSharedPreferences("app_user_token", Context.MODE_MULTI_PROCESS);
        // Returns null when nothing was saved, which checkVersion treats as no stored version.
        return pref.getString("app_version", null);
    }
}
