package com.alibaba.crash.core;

import com.alibaba.apmplus.agent.android.tracking.CrashRecord;

import android.app.Application;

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

// the SDK part alone, without the app's own start
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class CrashManagerTest {

    // J11: the report carries the app info and the registered record (with the activity trail);
    // a finalizer watchdog time-out is swallowed
    @Test
    public void crashReportCollectsRegisteredInfo() {
        CrashManager manager = CrashManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication(), "key@android", "key", "1.0", "test", "", new w());
        manager.addInfoProvider(new CrashRecord("pkg", "1.0", null, null));
        CrashHandler handler = manager.crashHandler;
        IllegalStateException crash = new IllegalStateException("boom");
        handler.uncaughtException(new Thread("worker"), crash);
        handler.uncaughtException(new Thread("FinalizerWatchdogDaemon"), new TimeoutException());

        Report report = handler.getLastReport();
        assertSame(crash, report.exception);
        // the app's own start may have initialised the crash core first in this JVM
        assertTrue(String.valueOf(report.info.get("appId")).endsWith("@android"));
        assertEquals("pkg", report.info.get("packageName"));
        assertTrue(report.info.containsKey("controllers"));
    }

    @Test
    public void configStoreKeepsLockedEntriesAndParsesStrings() {
        Config config = new Config();
        config.register(new ConfigStore.Entry("Configuration.enableFinalizeFake", false, true));
        config.register(new ConfigStore.Entry("Configuration.enableFinalizeFake", true));
        config.register(new ConfigStore.Entry(" ", true));
        assertFalse(config.getBoolean("Configuration.enableFinalizeFake", true));
        assertNull(config.getObject(" "));

        StringConfigStore strings = new StringConfigStore();
        strings.register(new StringConfigStore.StringEntry("n", "42"));
        assertEquals(42, strings.getInt("n", 0));
        assertFalse(strings.getBoolean("n", false));
    }
}
