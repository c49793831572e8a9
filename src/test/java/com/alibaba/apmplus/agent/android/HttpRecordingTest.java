package com.alibaba.apmplus.agent.android;

import com.alibaba.apmplus.agent.android.a.ExceptionHelper;
import com.alibaba.apmplus.agent.android.monitor.StartupMonitor;
import com.alibaba.apmplus.agent.android.okhttp2.wrapper.OkHttp2Hooks;
import com.alibaba.apmplus.agent.android.okhttp3.wrapper.OkHttp3Hooks;
import com.alibaba.apmplus.agent.android.retrofit.extension.RestAdapterInstrumentation;
import com.alibaba.apmplus.agent.android.transaction.TransactionData;
import com.squareup.okhttp.OkUrlFactory;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;

import javax.net.ssl.SSLException;

import retrofit.RestAdapter;
import retrofit.client.Response;
import retrofit.client.UrlConnectionClient;
import retrofit.http.GET;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The hooks are called the way a rewritten call site calls them. */
@RunWith(RobolectricTestRunner.class)
public class HttpRecordingTest {

    interface Echo {
        @GET("/echo")
        Response echo();
    }

    private HttpServer server;
    private String url;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                InputStream in = ex.getRequestBody();
                while (in.read() != -1) {
                }
                ex.getResponseHeaders().add("Reply", "a; b");
                ex.sendResponseHeaders(200, 5);
                ex.getResponseBody().write("hello".getBytes());
                ex.close();
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
        StartupMonitor.getTransactions().clear();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private TransactionData last() {
        List<TransactionData> all = StartupMonitor.getTransactions();
        return all.get(all.size() - 1);
    }

    // request and response headers are kept apart; url and method are recorded as such
    private void assertEcho(TransactionData t, String method, long sent) {
        assertEquals(url, t.getUrl());
        assertEquals(method, t.getMethod());
        assertEquals(200, t.getStatusCode());
        assertEquals(sent, t.getBytesSent());
        assertEquals(5, t.getBytesReceived());
        assertTrue(t.getRequestHeaders().containsKey("X-Req"));
        assertNotNull(t.getResponseHeaders().get("Reply"));
    }

    // J5
    @Test
    public void okHttp2CallIsRecorded() throws Exception {
        com.squareup.okhttp.Request request = OkHttp2Hooks.wrapRequestBuilder(new com.squareup.okhttp.Request.Builder().url(url)
                .header("X-Req", "1").post(com.squareup.okhttp.RequestBody.create(null, "abc")));
        assertEquals("hello", OkHttp2Hooks.newCall(new com.squareup.okhttp.OkHttpClient(), request).execute().body().string());
        assertEcho(last(), "POST", 3);
    }

    // J6 + J10: a refused connection is recorded with its error class
    @Test
    public void okHttp3CallIsRecorded() throws Exception {
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        okhttp3.Request request = OkHttp3Hooks.wrapRequestBuilder(new okhttp3.Request.Builder().url(url).header("X-Req", "1"));
        assertEquals("hello", OkHttp3Hooks.newCall(client, request).clone().execute().body().string());
        assertEcho(last(), "GET", 0);

        server.stop(0);
        try {
            OkHttp3Hooks.newCall(client, request).execute();
        } catch (IOException expected) {
        }
        assertEquals(-1004, last().getErrorCode());
    }

    // J7: every request through the shared client is recorded
    @Test
    public void retrofitCallsAreRecorded() {
        Echo echo = RestAdapterInstrumentation.wrapClient(new RestAdapter.Builder().setEndpoint(url.replace("/echo", "")),
                new UrlConnectionClient()).build().create(Echo.class);
        echo.echo();
        echo.echo();
        assertEquals(2, StartupMonitor.getTransactions().size());
        assertEquals(200, last().getStatusCode());
        assertEquals("GET", last().getMethod());
    }

    // J8
    @Test
    public void urlConnectionIsRecorded() throws Exception {
        HttpURLConnection conn = OkHttp2Hooks.openConnection(new OkUrlFactory(new com.squareup.okhttp.OkHttpClient()), new URL(url));
        conn.setRequestProperty("X-Req", "1");
        InputStream in = conn.getInputStream();
        while (in.read() != -1) {
        }
        in.close();
        assertEcho(last(), "GET", 0);
    }

    // J10
    @Test
    public void networkErrorsAreClassified() {
        assertEquals(-1006, ExceptionHelper.classifyError(new UnknownHostException()));
        assertEquals(-1001, ExceptionHelper.classifyError(new SocketTimeoutException()));
        assertEquals(-1004, ExceptionHelper.classifyError(new ConnectException()));
        assertEquals(-1200, ExceptionHelper.classifyError(new SSLException("x")));
        assertEquals(-1, ExceptionHelper.classifyError(new IllegalStateException()));
    }
}
