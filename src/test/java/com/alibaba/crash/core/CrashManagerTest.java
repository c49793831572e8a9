/*
 * Checks the crash report built by the handler that the agent's launch installs, and the rules
 * Config and StringConfigStore apply to registered entries. The first launch and the idle save the
 * user token. The second launch then starts with that token in place, so the report can carry it.
 */
package com.alibaba.crash.core;

import android.app.Application;
import android.os.Looper;

import com.alibaba.apmplus.agent.android.ApmPlus;
import com.alibaba.apmplus.agent.android.BootstrapApplicationTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeoutException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CrashManagerTest {

    // started by the agent from the manifest, the report carries the app info, the user
    // token saved before the launch and the activity trail; a finalizer watchdog time-out is swallowed
    @Test
    public void crashReportCollectsRegisteredInfo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BootstrapApplicationTest.launch(app);
        ApmPlus.setUserToken(app, "user-11");
        shadowOf(Looper.getMainLooper()).idle();
        BootstrapApplicationTest.launch(app);
        CrashHandler handler = CrashManager.getInstance().crashHandler;
        IllegalStateException crash = new IllegalStateException("boom");
        handler.uncaughtException(new Thread("worker"), crash);
        // A TimeoutException from the FinalizerWatchdogDaemon thread must not become the last
        // report; the same-instance check below shows the first crash still is.
        handler.uncaughtException(new Thread("FinalizerWatchdogDaemon"), new TimeoutException());

        Report report = handler.getLastReport();
        assertSame(crash, report.exception);
        // the crash core starts once in this JVM, maybe from another key
        assertTrue(String.valueOf(report.info.get("appId")).endsWith("@android"));
        assertEquals("com.taldeza.manage", report.info.get("packageName"));
        assertEquals("user-11", report.info.get("userNick"));
        // Only the presence of the activity trail under controllers is checked, not its content.
        assertTrue(report.info.containsKey("controllers"));
    }

    @Test
    public void configStoreKeepsLockedEntriesAndParsesStrings() {
        Config config = new Config();
        config.register(new ConfigStore.Entry("Configuration.enableFinalizeFake", false, true));
        // The first entry's third argument locks it, so this later registration of true does not
        // replace false.
        config.register(new ConfigStore.Entry("Configuration.enableFinalizeFake", true));
        // A blank key is not stored, so getObject returns null for it.
        config.register(new ConfigStore.Entry(" ", true));
        assertFalse(config.getBoolean("Configuration.enableFinalizeFake", true));
        assertNull(config.getObject(" "));

        StringConfigStore strings = new StringConfigStore();
        strings.register(new StringConfigStore.StringEntry("n", "42"));
        // The value "42" reads as 42 through getInt and as false through getBoolean.
        assertEquals(42, strings.getInt("n", 0));
        assertFalse(strings.getBoolean("n", false));
    }
}
