package com.alibaba.apmplus.agent.android;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.apmplus.agent.android.util.ActivityTracker;
import com.f.b.b_2;

import org.junit.Before;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BootstrapApplicationTest {

    public static class Delegate extends Application {
        static boolean created;

        @Override
        public void onCreate() {
            super.onCreate();
            created = true;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetAgent() throws Exception {
        Field started = AgentCore.class.getDeclaredField("started");
        started.setAccessible(true);
        ((AtomicBoolean) started.get(null)).set(false);
    }

    // J1 + J3 + J9: manifest start, runtime settings by broadcast, lifecycle trail
    @Test
    public void startsFromManifestMetaDataAndTakesSettings() {
        Bundle meta = new Bundle();
        meta.putString("com.alibaba.apmplus.APP_KEY", "key");
        meta.putString("com.alibaba.apmplus.APP_CHANNEL", "test");
        meta.putBoolean("com.alibaba.apmplus.FORCE_ENABLED", true);
        meta.putString("com.alibaba.apmplus.APPLICATION", Delegate.class.getName());
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;

        BootstrapApplication boot = new BootstrapApplication();
        boot.attachBaseContext(app.getBaseContext());
        boot.onCreate();
        assertTrue(Delegate.created);
        assertEquals("test", b_2.a().channel);

        String dir = app.getCacheDir().getAbsolutePath();
        ApmPlus.setUserToken(app, "tok");
        ApmPlus.setDebugDir(app, dir);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tok", app.getSharedPreferences("app_user_token", 0).getString("user_token", null));
        assertEquals(dir, System.getProperty("_apm_temp_dir_"));
        ApmPlus.closeDebug(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(System.getProperty("_apm_temp_dir_"));

        Robolectric.buildActivity(Activity.class).setup();
        List<Map<String, String>> records = ActivityTracker.getInstance().getRecords();
        Map<String, String> last = records.get(records.size() - 1);
        assertEquals(Activity.class.getName(), last.get("name"));
        assertEquals("onCreated-->onStarted-->onResumed", last.get("subtype"));
    }

    // J2 + J4: start() passes the key as secret, so it starts; the legacy calls do nothing
    @Test
    public void startFromCodeStarts() throws Exception {
        ShadowLog.clear();
        ApmPlus.start(app, "key", "test");
        ApmPlus.legacyInit(app);
        ApmPlus.legacyNotify(app, "t");
        boolean created = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ApmPlus.class.getName())) {
            created |= item.msg.equals("created succcessfully");
        }
        assertTrue(created);
    }
}
