/*
 * Drives the Sophix hotfix engine the way the app starts it, with a StandInServer answering patch
 * queries, reports and the patch download. setUp starts the server, puts a new SophixManagerImpl
 * on the singleton and launches the app through BootstrapApplicationTest, so each test sees a
 * fresh engine. Engine results reach the shared callback, which stores the patch type, code and
 * version in a synchronized list; await looks through that list for a code, clears it and returns
 * the type. Progress is also read from the hotfix_sp preferences and from the reports the server
 * has recorded.
 */
package com.taobao.sophix;

import android.app.Application;

import com.alibaba.apmplus.agent.android.BootstrapApplicationTest;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.AppContext;
import com.taobao.sophix.aidl.PatchResultCallback;
import com.taobao.sophix.manager.SophixManagerImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Sophix as the app starts it (AppContext, created by the manifest's BootstrapApplication, with the
 * manifest's secrets); the stand-in server plays the hotfix server: query (/u/...), report (/r/...)
 * and the patch file.
 */
@RunWith(RobolectricTestRunner.class)
public class SophixManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Synchronized because the engine calls back on other threads while await reads the list.
     */
    private final List<int[]> results = Collections.synchronizedList(new ArrayList<int[]>());
    /**
     * A minimal zip with a single classes.dex entry, used as the local patch file.
     */
    private final byte[] jar = zip("classes.dex", "dex".getBytes());
    private StandInServer server;

    private final PatchResultCallback callback = new PatchResultCallback() {
        @Override
        public void onResult(int patchType, int code, String msg, int patchVersion) {
            // The msg is dropped; each entry holds patchType, code and patchVersion at indexes 0,
            // 1 and 2.
            results.add(new int[]{patchType, code, patchVersion});
        }
    };

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("taldeza.server", server.getBaseUrl());
        // a new process: a new engine, then the app's start
        SophixManager.INSTANCE.engine = new SophixManagerImpl();
        BootstrapApplicationTest.launch(app);
    }

    @After
    public void tearDown() {
        System.clearProperty("taldeza.server");
        server.stop();
    }

    /** the reports the server has recorded */
    private String reports() throws Exception {
        // Reflection reads the server's private db JSON, and String.valueOf turns a missing
        // patchReports entry into the text null.
        Field db = StandInServer.class.getDeclaredField("db");
        db.setAccessible(true);
        return String.valueOf(((JSONObject) db.get(server)).get("patchReports"));
    }

    private static byte[] zip(String name, byte[] data) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(out);
            zip.putNextEntry(new ZipEntry(name));
            zip.write(data);
            zip.close();
            return out.toByteArray();
        } catch (IOException e) {
            // Wrapped as an unchecked exception so that the method can be used in a field
            // initializer.
            throw new IllegalStateException(e);
        }
    }

    /** waits for the given result code, then returns its patch type */
    private int await(int code) throws InterruptedException {
        // Up to 600 rounds of 50 ms, about 30 seconds. Results with other codes stay until a match
        // is found, and then the whole list is cleared, those included.
        for (int i = 0; i < 600; i++) {
            synchronized (results) {
                for (int[] r : results) {
                    if (r[1] == code) {
                        results.clear();
                        return r[0];
                    }
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no result " + code + " in " + results.size() + " results");
    }

    private File patchDir() {
        return new File(app.getFilesDir(), "hotfix/patch");
    }

    private int sp(String key) {
        // 99 is the default for a missing key, and the tests use it to see that a key was removed.
        return app.getSharedPreferences("hotfix_sp", 0).getInt(key, 99);
    }

    // once the app has storage permission, the query names the app and device, the
    // patch is downloaded, verified, decrypted and loaded, the install is reported, and a crash-free
    // launch clears the crash counter
    @Test
    public void queryDownloadsInstallsAndReportsServerPatch() throws Exception {
        AppContext.getInstance().initAfterPermission();
        String utdid = com.ta.utdid2.device.UTDevice.getUtdid(app);
        // Waits up to about 10 seconds for the crash counter to be removed and for a report naming
        // this device to be recorded.
        for (int i = 0; i < 200 && (sp("happ_crash_num") != 99 || !reports().contains(utdid)); i++) {
            Thread.sleep(50);
        }
        assertNotNull(new ZipFile(new File(patchDir(), "patch.jar")).getEntry("classes.dex"));
        assertEquals(1, sp("hpatch_version"));
        assertEquals(99, sp("happ_crash_num"));
        // The report is matched as serialized text, so the key order and quoting must be exactly
        // as the server stores them.
        assertTrue(reports(), reports().contains("\"appVersion\":\"3.0.2\",\"code\":\"100\",\"clientId\":\"" + utdid + "\",\"patch_version\":\"1\""));
    }

    // a patch from a scanned URL and a local file load with their own types
    @Test
    public void scannedAndLocalPatchesLoad() throws Exception {
        SophixManagerImpl engine = SophixManager.getInstance().getEngine();
        engine.queryPatchByQr(server.getBaseUrl() + "/u/standin-hotfix-app/3.0.2/qr/0/", callback);
        // Code 1 means the patch loaded; a patch from a QR URL reports type 1, and a local file
        // reports type 2.
        assertEquals(1, await(1));

        File local = new File(app.getCacheDir(), "local.jar");
        FileOutputStream out = new FileOutputStream(local);
        out.write(jar);
        out.close();
        engine.queryLocalPatch(local.getPath(), callback);
        assertEquals(2, await(1));
        assertTrue(new File(patchDir(), "local.jar").isFile());
        // A local load sets hpatch_version to -1 rather than to a server version.
        assertEquals(-1, sp("hpatch_version"));
    }

    // a broken file does not load
    @Test
    public void brokenLocalPatchIsRefused() throws Exception {
        File broken = new File(app.getCacheDir(), "broken.jar");
        // The empty file is not a valid zip, so the load ends with code 10.
        new FileOutputStream(broken).close();
        SophixManager.getInstance().getEngine().queryLocalPatch(broken.getPath(), callback);
        await(10);
    }

    // the server knows no such app
    @Test
    public void scanForUnknownAppIsRefused() throws Exception {
        SophixManager.getInstance().getEngine().queryPatchByQr(server.getBaseUrl() + "/u/other-app/3.0.2/qr/0/", callback);
        // The server knows no such app, so the query ends with code 15.
        await(15);
    }

    @Test
    public void cleanVerboseLogAndDeviceReport() throws Exception {
        File patch = new File(patchDir(), "old.jar");
        new FileOutputStream(patch).close();
        SophixManager.getInstance().cleanPatches();
        assertFalse(patch.exists());
        // cleanPatches deletes the files in the patch directory and sets the stored version to 0.
        assertEquals(0, sp("hpatch_version"));

        ShadowLog.clear();
        // With verbose logging on, a debug call writes under its tag prefixed with Sophix.,
        // activateDevice logs once under DeviceReporter, and Config.enabled becomes true.
        SophixManager.getInstance().enableVerboseLog();
        com.taobao.sophix.util.SophixLog.debug("T", "verbose");
        SophixManager.getInstance().getEngine().activateDevice();
        assertEquals(1, ShadowLog.getLogsForTag("Sophix.T").size());
        assertEquals(1, ShadowLog.getLogsForTag("DeviceReporter").size());
        assertTrue(com.taobao.config.Config.enabled);
    }
}
