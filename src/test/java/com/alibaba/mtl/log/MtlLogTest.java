/*
 * Tests the A/B-test fetch logging and AppKeyAuth signing. Each test starts a local HTTP server on
 * a free port and puts its base URL in the taldeza.server system property, which the fetch uses.
 * After each test the property is cleared and the server stopped.
 */
package com.alibaba.mtl.log;

import com.alibaba.mtl.log.abtest.ABTestRequest;
import com.alibaba.mtl.log.auth.AppKeyAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.math.BigInteger;
import java.security.MessageDigest;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MtlLogTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start(0);
        System.setProperty("taldeza.server", server.getBaseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("taldeza.server");
        server.stop();
    }

    /** schedules the fetch and waits for the event it logs */
    private static String abTestEvent(int version) throws InterruptedException {
        ShadowLog.clear();
        // The fetch may finish later, so the loop polls the log every 50 ms for up to 400 rounds,
        // about 20 seconds, and returns the first LogFacade message.
        ABTestRequest.schedule(version);
        for (int i = 0; i < 400; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LogFacade")) {
                return item.msg;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no event");
    }

    // the fetch goes to the server named by taldeza.server and logs its timestamp
    @Test
    public void abTestFetchLogsServerTimestamp() throws Exception {
        long before = System.currentTimeMillis();
        String event = abTestEvent(7);
        // arg1 is 36 characters of hex digits and dashes, arg2 echoes the version passed to
        // schedule, and arg3 is a millisecond timestamp.
        assertTrue(event, event.matches(".*id=6677 arg1=[0-9a-f-]{36} arg2=7 arg3=[0-9]+ args=null"));
        long t = Long.parseLong(event.replaceAll(".*arg3=([0-9]+).*", "$1"));
        // The timestamp must fall between the start of the test and now.
        assertTrue(t >= before && t <= System.currentTimeMillis());
    }

    // no answer logs -1
    @Test
    public void abTestFetchWithoutServerLogsFailure() throws Exception {
        server.stop();
        assertTrue(abTestEvent(8).endsWith(" arg2=8 arg3=-1 args=null"));
    }

    @Test
    public void appKeyAuthSignsWithSecret() throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest("abcsecret".getBytes());
        // The expected signature is the MD5 of the data followed by the secret, as 32 lowercase
        // hex digits; %032x keeps leading zeros. Without a secret, sign returns null.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), new AppKeyAuth("key", "secret").sign("abc"));
        assertNull(new AppKeyAuth("key", null).sign("abc"));
    }
}
