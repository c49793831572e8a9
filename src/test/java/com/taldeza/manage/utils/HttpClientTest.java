/*
 * Tests HttpClient against a StandInServer on a free port: the rewriting of URLs to the configured
 * server, sending data and signature headers by GET and by POST, and routing HTTP errors and
 * connection failures to onError. Result collects the callback's outcome, and its await polls for
 * it while idling the main looper, so that callbacks posted to the main thread can run.
 */
package com.taldeza.manage.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServer;

/** HttpClient against the stand-in server: data as query/form, headers, taldeza.server, errors. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpClientTest {

    static final String SEND_CODE = "https://www.host.example/Usernewmobile/send_moible_validation_code";
    StandInServer server;

    /**
     * Each instance serves one request; the callback sets exactly one of body or error.
     */
    static class Result implements HttpCallback {
        String body;
        IOException error;

        @Override
        public void onSuccess(String result) {
            body = result;
        }

        @Override
        public void onError(IOException ex) {
            error = ex;
        }

        Result await() throws InterruptedException {
            // Polls up to 2000 rounds of 10 ms, about 20 seconds, and stops as soon as either
            // field is set; it returns even if neither was set.
            for (int i = 0; i < 2000 && body == null && error == null; i++) {
                Thread.sleep(10);
                // Idling the main looper runs callbacks that were posted to the main thread, which
                // would otherwise wait in the queue.
                shadowOf(Looper.getMainLooper()).idle();
            }
            return this;
        }
    }

    @Before
    public void setUp() {
        server = StandInServer.start(0);
        System.setProperty("taldeza.server", server.getBaseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("taldeza.server");
        server.stop();
    }

    @Test
    public void serverSettingKeepsPathAndQuery() {
        // The scheme and host are replaced by the server's base URL, while the path and query are
        // kept.
        assertEquals(server.getBaseUrl() + "/member.php?mod=applicai&action=vcode",
                HttpClient.serverUrl("http://www.taldeza.com/member.php?mod=applicai&action=vcode"));
        // The double slash after the host is collapsed, but double slashes inside the query stay.
        assertEquals(server.getBaseUrl() + "/auth/myFavorite?u=http://x//y", HttpClient.serverUrl("http://api.example//auth/myFavorite?u=http://x//y"));
        System.clearProperty("taldeza.server");
        // With the property cleared, the URL comes back unchanged.
        assertEquals("http://a.example/x?y=1", HttpClient.serverUrl("http://a.example/x?y=1"));
    }

    // 验证码接口：data 为 mobile_num，请求头 token=md5(md5(mobile+time))；GET 和 POST 都送到
    @Test
    public void sendsDataAndHeaders() throws Exception {
        for (String mobile : new String[]{"13800000001", "13800000002"}) {
            // The time is in seconds, and the token signs the mobile number and time together, so
            // the server checks it against mobile_num plus the time header.
            String time = System.currentTimeMillis() / 1000 + "";
            Map<String, String> data = new HashMap<>();
            data.put("mobile_num", mobile);
            Map<String, String> headers = new HashMap<>();
            headers.put("token", Md5Utils.getStringMd5(Md5Utils.getStringMd5(mobile + time)));
            headers.put("time", time);
            Result result = new Result();
            // The number ending in 1 goes by GET and the other by POST, so both methods are
            // covered.
            if (mobile.endsWith("1")) {
                HttpClient.getInstance().get(SEND_CODE, data, headers, result, null);
            } else {
                HttpClient.getInstance().post(SEND_CODE, data, headers, result, null);
            }
            assertEquals("0", JSON.parseObject(result.await().body).getString("state"));
            // A stored SMS code shows that the server accepted the request.
            assertNotNull(server.smsCode(mobile));
        }
        Map<String, String> data = new HashMap<>();
        data.put("mobile_num", "13800000003");
        Map<String, String> headers = new HashMap<>();
        // A well-formed token that is not the signature gets state 4003, and no code is stored.
        headers.put("token", "0123456789abcdef0123456789abcdef");
        headers.put("time", System.currentTimeMillis() / 1000 + "");
        Result badSignature = new Result();
        HttpClient.getInstance().get(SEND_CODE, data, headers, badSignature, null);
        assertEquals("4003", JSON.parseObject(badSignature.await().body).getString("state"));
        assertNull(server.smsCode("13800000003"));
    }

    @Test
    public void serverErrorAndNoNetworkGoToOnError() throws Exception {
        Result notFound = new Result();
        // This overload takes no headers map, and the data here is null; the error message begins
        // with the HTTP status.
        HttpClient.getInstance().post("http://api.example/no/such/path", null, notFound, null);
        assertNull(notFound.await().body);
        assertTrue(notFound.error.getMessage().startsWith("404"));

        // Stopping the server makes the connection fail, which also goes to onError; a new server
        // is then started so that tearDown has one to stop.
        server.stop();
        Result offline = new Result();
        HttpClient.getInstance().get(SEND_CODE, null, offline, null);
        assertNull(offline.await().body);
        assertNotNull(offline.error);
        server = StandInServer.start(0);
    }
}
