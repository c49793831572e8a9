/*
 * Checks the agent's start-up under Robolectric in three cases: from the manifest's Application,
 * from code with its options, and refused without a channel. newProcess clears the AgentCore
 * started flag by reflection. launch calls it before driving a fresh BootstrapApplication through
 * attachBaseContext and onCreate, so each launch starts the agent again, and CrashManagerTest
 * reuses it. Settings made through ApmPlus take effect on the main looper, so the tests idle it
 * before reading their effects.
 */
package com.alibaba.apmplus.agent.android;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.alibaba.apmplus.agent.android.util.ActivityTracker;
import com.alibaba.mtl.appmonitor.a_2;
import com.f.b.b_2;
import com.taldeza.manage.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BootstrapApplicationTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** the agent runs once a process: clears that mark, as a new process would have it */
    static void newProcess() throws Exception {
        // The field is static, hence get(null); it must hold an AtomicBoolean or the cast fails.
        Field started = AgentCore.class.getDeclaredField("started");
        started.setAccessible(true);
        ((AtomicBoolean) started.get(null)).set(false);
    }

    /** a new launch: the manifest's Application (BootstrapApplication) on the app's base context */
    public static void launch(Application app) throws Exception {
        newProcess();
        BootstrapApplication boot = new BootstrapApplication();
        boot.attachBaseContext(app.getBaseContext());
        boot.onCreate();
    }

    // start from the manifest's meta-data, settings by broadcast, lifecycle trail
    @Test
    public void startsFromManifestAndTakesSettings() throws Exception {
        assertTrue(app instanceof BootstrapApplication);
        AppContext before = AppContext.getInstance();
        launch(app);
        // The launch must create a new AppContext rather than keep the one the test started with.
        assertNotSame(before, AppContext.getInstance());
        assertEquals("official", b_2.a().channel);

        String dir = app.getCacheDir().getAbsolutePath();
        ApmPlus.setUserToken(app, "tok");
        ApmPlus.setAppVersion(app, "9.9");
        // The log is cleared so that the failure message for the empty version is the first entry
        // for the tag.
        ShadowLog.clear();
        ApmPlus.setAppVersion(app, "");
        assertEquals("setAppVersion failed appVersion = null", ShadowLog.getLogsForTag("apmplus.agent").get(0).msg);
        ApmPlus.setDebugDir(app, dir);
        // Pending main-looper work runs here; without it the token and the temp-dir property would
        // not yet be set.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tok", app.getSharedPreferences("app_user_token", 0).getString("user_token", null));
        assertEquals(dir, System.getProperty("_apm_temp_dir_"));
        ApmPlus.closeDebug(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(System.getProperty("_apm_temp_dir_"));
        // The second launch reads back the version 9.9 saved earlier, since the empty version was
        // refused.
        launch(app);
        assertEquals("9.9", b_2.a().appVersion);

        // Taking a plain Activity through create, start and resume leaves its lifecycle trail,
        // joined with -->, as the last ActivityTracker record.
        Robolectric.buildActivity(Activity.class).setup();
        List<Map<String, String>> records = ActivityTracker.getInstance().getRecords();
        Map<String, String> last = records.get(records.size() - 1);
        assertEquals(Activity.class.getName(), last.get("name"));
        assertEquals("onCreated-->onStarted-->onResumed", last.get("subtype"));
    }

    // start() passes the key as secret, so it starts; the sampling given reaches
    // AppMonitor; the legacy calls do nothing
    @Test
    public void startFromCodeStartsWithItsSampling() throws Exception {
        newProcess();
        ShadowLog.clear();
        ApmPlus.start(app, "key", "test");
        boolean created = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ApmPlus.class.getName())) {
            // Any log line with the expected message marks success; |= keeps the flag true once it
            // is seen.
            created |= item.msg.equals("created succcessfully");
        }
        assertTrue(created);

        // Reset again so that startWithOptions starts the agent instead of being skipped as a
        // second start.
        newProcess();
        ApmPlus.startWithOptions(app, "key", "secret", "test", "2.0", 2500, true, LogLevel.INFO);
        assertEquals(2500, a_2.sampling);
        // The legacy calls are only checked not to throw.
        ApmPlus.legacyInit(app);
        ApmPlus.legacyNotify(app, "t");
    }

    // no channel, no start
    @Test
    public void startWithoutChannelIsRefused() throws Exception {
        try {
            // An empty channel is refused with a NullPointerException whose message names the
            // channel.
            ApmPlus.startWithOptions(app, "key", "secret", "", null, 10000, true, LogLevel.INFO);
            fail();
        } catch (NullPointerException expected) {
            assertEquals("channel == null", expected.getMessage());
        }
    }
}
