package com.alibaba.mtl.log;

import com.alibaba.mtl.log.abtest.ABTestRequest;
import com.alibaba.mtl.log.auth.AppKeyAuth;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.MessageDigest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MtlLogTest {

    // J12: the fetch goes to the server named by taldeza.server and logs its timestamp
    @Test
    public void abTestFetchLogsServerTimestamp() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        final String[] query = new String[1];
        server.createContext("/rest/abtest", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                query[0] = ex.getRequestURI().getQuery();
                byte[] body = "{\"success\":true,\"t\":1234}".getBytes();
                ex.sendResponseHeaders(200, body.length);
                ex.getResponseBody().write(body);
                ex.close();
            }
        });
        server.start();
        System.setProperty("taldeza.server", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            ShadowLog.clear();
            ABTestRequest.schedule(7);
            String event = null;
            for (int i = 0; i < 400 && event == null; i++) {
                Thread.sleep(50);
                for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LogFacade")) {
                    event = item.msg;
                }
            }
            assertTrue(event, event.endsWith("id=6677 arg1=" + query[0].substring(6) + " arg2=7 arg3=1234 args=null"));
        } finally {
            System.clearProperty("taldeza.server");
            server.stop(0);
        }
    }

    // J13
    @Test
    public void appKeyAuthSignsWithSecret() throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest("abcsecret".getBytes());
        assertEquals(String.format("%032x", new BigInteger(1, md5)), new AppKeyAuth("key", "secret").sign("abc"));
        assertNull(new AppKeyAuth("key", null).sign("abc"));
    }
}
