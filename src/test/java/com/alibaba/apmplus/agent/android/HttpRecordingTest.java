/*
 * Tests the HTTP-recording hooks for OkHttp 2, OkHttp 3, Retrofit's RestAdapter and
 * HttpURLConnection by calling them directly against a local server. Each test makes a real
 * request through a hook. It then checks the newest entry in StartupMonitor's transaction list,
 * mostly through assertRecorded, for URL, method, status, byte counts and headers. The list is
 * static and shared, so the setUp order matters: server started, base URL read back, list cleared.
 * Otherwise last() and the count check would see earlier tests' requests. ExceptionHelper's
 * mapping from exception types to error codes is checked on its own, without the network.
 */
package com.alibaba.apmplus.agent.android;

import com.alibaba.apmplus.agent.android.error.ExceptionHelper;
import com.alibaba.apmplus.agent.android.monitor.StartupMonitor;
import com.alibaba.apmplus.agent.android.okhttp2.wrapper.OkHttp2Hooks;
import com.alibaba.apmplus.agent.android.okhttp3.wrapper.OkHttp3Hooks;
import com.alibaba.apmplus.agent.android.retrofit.extension.RestAdapterInstrumentation;
import com.alibaba.apmplus.agent.android.transaction.HttpTransactionData;
import com.alibaba.apmplus.agent.android.transaction.TransactionData;
import com.squareup.okhttp.OkUrlFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLException;

import retrofit.RestAdapter;
import retrofit.client.Response;
import retrofit.client.UrlConnectionClient;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.mime.TypedString;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The hooks are called the way a rewritten call site calls them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HttpRecordingTest {

    /**
     * Both endpoints are routes the local server answers. The POST path reuses LOGIN so the
     * recorded URL can be compared with base + LOGIN.
     */
    interface Api {
        @GET("/invests/allCompany")
        Response companies();

        @POST(LOGIN)
        Response login(@Body TypedString form);
    }

    /**
     * The path carries a query string, so a recorder that dropped the query would fail every URL
     * comparison that uses it.
     */
    static final String LOGIN = "/member.php?mod=applicai&action=applicailogin";
    /**
     * The form is ASCII, so its char count equals its UTF-8 byte count; that is why tests pass
     * FORM.length() as the expected bytes sent.
     */
    static final String FORM = "mobile=13800000002&password=abc123";

    private StandInServer server;
    private String base;

    @Before
    public void startServer() {
        // Port 0 lets the server choose a free port, and every URL in the tests is built from the
        // base read back here.
        server = StandInServer.start(0);
        base = server.getBaseUrl();
        // Clearing here is what makes last() and the size check in retrofitCallsAreRecorded count
        // only this test's requests.
        StartupMonitor.getTransactions().clear();
    }

    @After
    public void stopServer() {
        // okHttp3CallIsRecorded also stops the server partway through, to make its second call
        // fail to connect.
        server.stop();
    }

    /**
     * Returns the newest record; on an empty list size() - 1 is -1 and get throws, failing the
     * test.
     */
    private static TransactionData last() {
        List<TransactionData> all = StartupMonitor.getTransactions();
        return all.get(all.size() - 1);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Copies one byte at a time until read returns -1 at end of stream, then closes the
        // stream, so the whole body has passed through any wrapping stream.
        for (int b; (b = in.read()) != -1; ) out.write(b);
        in.close();
        // Decodes as UTF-8, matching the UTF-8 byte count that assertRecorded compares with bytes
        // received.
        return out.toString("UTF-8");
    }

    /** the one header of that name, whatever its case */
    private static String header(Map<String, List<String>> headers, String name) {
        // Names match ignoring case. A second match trips assertNull, so two keys that differ only
        // in case fail the test. The value is the list's toString, for example ["42"] gives
        // "[42]"; the result is null when the header is absent.
        String found = null;
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (name.equalsIgnoreCase(e.getKey())) {
                assertNull(found);
                found = String.valueOf(e.getValue());
            }
        }
        return found;
    }

    // what was sent and received, as the server and the caller saw it
    private static void assertRecorded(TransactionData t, String url, String method, long sent, String body) throws IOException {
        // Every caller expects status 200. Bytes received must equal the UTF-8 length of the body
        // the caller read: for a 57-byte body, 57 and a Content-Length header of "[57]".
        assertEquals(url, t.getUrl());
        assertEquals(method, t.getMethod());
        assertEquals(200, t.getStatusCode());
        assertEquals(sent, t.getBytesSent());
        int received = body.getBytes("UTF-8").length;
        assertEquals(received, t.getBytesReceived());
        assertEquals("[" + received + "]", header(t.getResponseHeaders(), "Content-Length"));
        // No header name may map to a null value list in the recorded headers.
        assertFalse(t.getResponseHeaders().containsValue(null));
    }

    @Test
    public void okHttp2CallIsRecorded() throws Exception {
        // The builder is wrapped the way an instrumented call site wraps it. The extra X-Req
        // header is checked later to confirm request headers are copied into the record.
        // create(null, FORM) sends the form with no media type.
        com.squareup.okhttp.Request request = OkHttp2Hooks.wrapRequestBuilder(new com.squareup.okhttp.Request.Builder().url(base + LOGIN)
                .header("X-Req", "1").post(com.squareup.okhttp.RequestBody.create(null, FORM)));
        // The body is read in full before the record is inspected.
        String body = OkHttp2Hooks.newCall(new com.squareup.okhttp.OkHttpClient(), request).execute().body().string();
        // Passing the body as the message shows the server's reply when the check fails.
        assertTrue(body, body.contains("\"code\":\"200\""));
        assertRecorded(last(), base + LOGIN, "POST", FORM.length(), body);
        assertTrue(last().getRequestHeaders().containsKey("X-Req"));
    }

    // a refused connection is recorded with its error class
    @Test
    public void okHttp3CallIsRecorded() throws Exception {
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        // A GET with no request body, so zero bytes sent is expected.
        okhttp3.Request request = OkHttp3Hooks.wrapRequestBuilder(new okhttp3.Request.Builder().url(base + "/invests/allCompany"));
        // Executing a clone of the hooked call must still be recorded.
        String body = OkHttp3Hooks.newCall(client, request).clone().execute().body().string();
        assertRecorded(last(), base + "/invests/allCompany", "GET", 0, body);

        server.stop();
        try {
            // With the server stopped the connection is refused; the IOException is expected and
            // ignored, and only the record is checked.
            OkHttp3Hooks.newCall(client, request).execute();
        } catch (IOException expected) {
        }
        // -1004 is the error code the recorder must store for this refused connection.
        assertEquals(-1004, last().getErrorCode());
    }

    // a body whose read fails partway is handed on whole: the full segment already read, then the rest
    @Test
    public void okHttp3BodyReadFailureKeepsTheBytesRead() throws Exception {
        // Builds 8192 'a' characters, followed later by "def".
        String head = new String(new char[8192]).replace('\0', 'a');
        okio.Source flaky = new okio.ForwardingSource(new okio.Buffer().writeUtf8(head + "def")) {
            // The counter belongs to this one source. Only the second read call throws; calls
            // after it read normally, so the remaining bytes are still there to be read.
            int reads;
            @Override
            public long read(okio.Buffer sink, long byteCount) throws IOException {
                if (++reads == 2) throw new IOException("connection reset");
                return super.read(sink, byteCount);
            }
        };
        // Content length -1 leaves the length unknown, so the body is read until the source is
        // exhausted. The assertion then demands all 8195 characters, head plus "def".
        okhttp3.Response response = OkHttp3Hooks.wrapResponseWithBody(new okhttp3.Response.Builder()
                .request(new okhttp3.Request.Builder().url(base).build()).protocol(okhttp3.Protocol.HTTP_1_1).code(200).message("OK"),
                okhttp3.ResponseBody.create(null, -1, okio.Okio.buffer(flaky))).build();
        assertEquals(head + "def", response.body().string());
    }

    // every request through the shared client is recorded, with its sizes
    @Test
    public void retrofitCallsAreRecorded() throws Exception {
        // wrapClient installs recording around the UrlConnectionClient before build(), so both API
        // calls go through it.
        Api api = RestAdapterInstrumentation.wrapClient(new RestAdapter.Builder().setEndpoint(base), new UrlConnectionClient())
                .build().create(Api.class);
        String companies = read(api.companies().getBody().in());
        assertRecorded(last(), base + "/invests/allCompany", "GET", 0, companies);
        String login = read(api.login(new TypedString(FORM)).getBody().in());
        assertRecorded(last(), base + LOGIN, "POST", FORM.length(), login);
        // Exactly two records, the GET and the POST, show that each call is recorded once and
        // nothing else is.
        assertEquals(2, StartupMonitor.getTransactions().size());
    }

    // the request body is kept; a reply with no error has no error stream
    @Test
    public void urlConnectionIsRecorded() throws Exception {
        // The connection comes from the hooked openConnection, so its class has the private
        // transaction field read below.
        HttpURLConnection conn = OkHttp2Hooks.openConnection(new OkUrlFactory(new com.squareup.okhttp.OkHttpClient()), new URL(base + LOGIN));
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        OutputStream out = conn.getOutputStream();
        out.write(FORM.getBytes("UTF-8"));
        out.close();
        // The request body is read by reflection before the response is fetched, showing it was
        // captured while being written.
        Field field = conn.getClass().getDeclaredField("transaction");
        field.setAccessible(true);
        assertEquals(FORM, ((HttpTransactionData) field.get(conn)).getBody());

        String body = read(conn.getInputStream());
        // A 200 reply has no error stream, so getErrorStream must return null.
        assertNull(conn.getErrorStream());
        assertRecorded(last(), base + LOGIN, "POST", FORM.length(), body);
    }

    // an unknown method fails before connecting: nothing is sent, no trace yet
    @Test
    public void urlConnectionBadMethodSendsNothing() throws Exception {
        // The connection is opened but never connected.
        HttpURLConnection conn = OkHttp2Hooks.openConnection(new OkUrlFactory(new com.squareup.okhttp.OkHttpClient()), new URL(base + LOGIN));
        try {
            conn.setRequestMethod("NOPE");
            fail();
        } catch (ProtocolException expected) {
        }
        // An empty list confirms the rejected method produced no record.
        assertTrue(StartupMonitor.getTransactions().isEmpty());
    }

    // a failure reply is read from the error stream and recorded with its status
    @Test
    public void urlConnectionErrorReplyIsRecorded() throws Exception {
        // An unknown path makes the server answer 404.
        HttpURLConnection conn = OkHttp2Hooks.openConnection(new OkUrlFactory(new com.squareup.okhttp.OkHttpClient()), new URL(base + "/no/such/api"));
        assertEquals(404, conn.getResponseCode());
        // For a 404 the reply body is available only through getErrorStream.
        assertTrue(read(conn.getErrorStream()).contains("\"code\":\"404\""));
        // The record is checked after disconnect, once the error body has been read.
        conn.disconnect();
        assertEquals(404, last().getStatusCode());
    }

    @Test
    public void networkErrorsAreClassified() {
        // Each network exception type maps to its own negative code. An exception with no mapping,
        // such as IllegalStateException, falls back to -1.
        assertEquals(-1006, ExceptionHelper.classifyError(new UnknownHostException()));
        assertEquals(-1001, ExceptionHelper.classifyError(new SocketTimeoutException()));
        assertEquals(-1200, ExceptionHelper.classifyError(new SSLException("x")));
        assertEquals(-1, ExceptionHelper.classifyError(new IllegalStateException()));
    }
}
