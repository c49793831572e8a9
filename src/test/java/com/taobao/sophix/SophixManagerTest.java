package com.taobao.sophix;

import android.app.Application;
import android.os.Bundle;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.taobao.sophix.listener.PatchService;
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
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A local server plays the hotfix server: query (/u/...), report (/r/...) and the patch file. */
@RunWith(RobolectricTestRunner.class)
public class SophixManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final List<int[]> results = Collections.synchronizedList(new ArrayList<int[]>());
    private final byte[] jar = zip("classes.dex", "dex".getBytes());
    private HttpServer server;

    private final PatchService listener = new PatchService() {
        @Override
        public void onResult(int patchType, int code, String msg, int patchVersion) {
            results.add(new int[]{patchType, code, patchVersion});
        }
    };

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        server.start();
        System.setProperty("taldeza.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Bundle meta = new Bundle();
        meta.putString("com.taobao.android.hotfix.IDSECRET", "app1");
        meta.putString("com.taobao.android.hotfix.APPSECRET", "secret");
        meta.putString("com.taobao.android.hotfix.RSASECRET", "rsa");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        SophixManager.INSTANCE.engine = new SophixManagerImpl();
        SophixManager.getInstance().init(app).setAppVersion("1.0").setAppSecret("aeskey").setResultListener(listener).loadPatch();
    }

    @After
    public void tearDown() {
        System.clearProperty("taldeza.server");
        server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        requests.add(path + " info=" + ex.getRequestHeaders().getFirst("x-hotfix-info"));
        byte[] body = new byte[0];
        try {
            String token = ex.getRequestHeaders().getFirst("x-hotfix-token");
            String date = new SimpleDateFormat("yyyyMMdd") {{ setTimeZone(TimeZone.getTimeZone("GMT")); }}.format(new Date());
            if (token != null && !token.equals(hmac((path + date).getBytes()))) {
                ex.sendResponseHeaders(403, -1);
                return;
            }
            if (path.startsWith("/u/")) {
                String base = System.getProperty("taldeza.server");
                body = ("{\"file_size\":1,\"file_token\":\"tok\",\"file_url\":\"" + base + "/files/sophix_patch.zip\",\"patch_version\":1}").getBytes();
                ex.getResponseHeaders().add("x-hotfix-retcode", "0");
                ex.getResponseHeaders().add("x-hotfix-hmac", hmac(body));
            } else if (path.startsWith("/files/")) {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(md5("aeskey"), "AES"), new IvParameterSpec(md5("tok")));
                body = zip("patch.jar", cipher.doFinal(jar));
            }
            ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            ex.getResponseBody().write(body);
        } catch (Exception e) {
            throw new IOException(e);
        } finally {
            ex.close();
        }
    }

    private static String hmac(byte[] data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec("secret".getBytes(), "HmacSHA256"));
        return String.format("%064x", new java.math.BigInteger(1, mac.doFinal(data)));
    }

    private static byte[] md5(String s) throws Exception {
        return MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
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
            throw new IllegalStateException(e);
        }
    }

    /** waits for the given result code, then returns its patch type */
    private int await(int code) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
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
        throw new AssertionError("no result " + code + " in " + results.size() + " results, requests " + requests);
    }

    private File patchDir() {
        return new File(app.getFilesDir(), "hotfix/patch");
    }

    private int sp(String key) {
        return app.getSharedPreferences("hotfix_sp", 0).getInt(key, 99);
    }

    // J14 + J15: the query names the app, device and system, the patch is downloaded, verified,
    // decrypted and loaded, the install is reported, and a crash-free launch clears the crash counter
    @Test
    public void queryDownloadsInstallsAndReportsServerPatch() throws Exception {
        SophixManager.getInstance().cleanPatch();
        assertEquals(0, await(1));
        assertArrayEquals(jar, java.nio.file.Files.readAllBytes(new File(patchDir(), "patch.jar").toPath()));
        assertEquals(1, sp("hpatch_version"));
        String utdid = com.ta.utdid2.device.UTDevice.getUtdid(app);
        assertTrue(requests.toString(), requests.get(0).matches("/u/app1/1.0/" + utdid + "/0/ info=osversion=.*,os=android"));
        for (int i = 0; i < 100 && sp("happ_crash_num") != 99; i++) {
            Thread.sleep(50);
        }
        assertEquals(99, sp("happ_crash_num"));
        assertTrue(requests.toString(), requests.contains("/r/app1/1.0/100/" + utdid + "/1/ info=null"));
    }

    // J16 + J17: a patch from a scanned URL and a local file load with their own types; a broken file does not
    @Test
    public void scannedAndLocalPatchesLoad() throws Exception {
        SophixManagerImpl engine = SophixManager.getInstance().getEngine();
        engine.queryPatchByQr(System.getProperty("taldeza.server") + "/u/app1/1.0/qr/0/", null);
        assertEquals(1, await(1));

        File local = new File(app.getCacheDir(), "local.jar");
        FileOutputStream out = new FileOutputStream(local);
        out.write(jar);
        out.close();
        engine.queryLocalPatch(local.getPath(), null);
        assertEquals(2, await(1));
        assertTrue(new File(patchDir(), "local.jar").isFile());
        assertEquals(-1, sp("hpatch_version"));

        File broken = new File(app.getCacheDir(), "broken.jar");
        new FileOutputStream(broken).close();
        engine.queryLocalPatch(broken.getPath(), null);
        await(10);
    }

    // J18 + J19 + J20 + J21
    @Test
    public void cleanVerboseLogAndDeviceReport() throws Exception {
        File patch = new File(patchDir(), "old.jar");
        new FileOutputStream(patch).close();
        SophixManager.getInstance().killProcess();
        assertFalse(patch.exists());
        assertEquals(0, sp("hpatch_version"));

        ShadowLog.clear();
        SophixManager.getInstance().queryPatch();
        com.taobao.sophix.util.SophixLog.debug("T", "verbose");
        SophixManager.getInstance().getEngine().activateDevice();
        assertEquals(1, ShadowLog.getLogsForTag("Sophix.T").size());
        assertEquals(1, ShadowLog.getLogsForTag("DeviceReporter").size());
        assertTrue(com.taobao.config.Config.enabled);
    }
}
