/*
 * Static entry points, each marked @ReplaceCallSite, that take an OkHttp 2 object as their first
 * argument and return a wrapped result. Requests are built through a forwarding builder. New calls
 * are wrapped in OkHttp2Call so their runs are recorded. Response builders are wrapped so a body
 * set through them is buffered. Connections opened by OkUrlFactory are wrapped in an HTTP or HTTPS
 * connection extension, chosen by the URL's scheme.
 */
package com.alibaba.apmplus.agent.android.okhttp2.wrapper;

import com.alibaba.classrewrite.agent.annotation.ReplaceCallSite;
import com.alibaba.apmplus.agent.android.urlconnection.HttpURLConnectionExtension;
import com.alibaba.apmplus.agent.android.instrumentation.http.urlconnection.HttpsURLConnectionExtension;
import com.alibaba.apmplus.agent.android.log.AgentLogger;
import com.alibaba.apmplus.agent.android.log.AgentLoggerFactory;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class OkHttp2Hooks {
    private static final AgentLogger logger = AgentLoggerFactory.getLogger();

    /**
     * Private, so the class is only a holder of static hooks.
     */
    private OkHttp2Hooks() {

    }

    @ReplaceCallSite
    public static Request wrapRequestBuilder(Request.Builder builder) {
        // Wrapping and building happen in one step, so the result is the request the given builder
        // holds.
        return new OkHttp2RequestBuilder(builder).build();
    }

    @ReplaceCallSite
    public static Call newCall(OkHttpClient client, Request request) {
        com.squareup.okhttp.Call call = client.newCall(request);
        // The real call is created first and kept as the delegate; the wrapper adds recording
        // around it.
        return new OkHttp2Call(client, request, call);
    }

    @ReplaceCallSite
    public static Response.Builder wrapResponseWithBody(Response.Builder builder, ResponseBody body) {
        // The body is set through the wrapper, so it is read into memory before being stored; the
        // builder returned is the delegate.
        return new OkHttp2ResponseBuilder(builder).body(body);
    }

    @ReplaceCallSite
    public static Response.Builder wrapResponseBuilder(Response.Builder builder) {
        // A later body call on this returned builder goes through the buffering override.
        return new OkHttp2ResponseBuilder(builder);
    }

    @ReplaceCallSite
    public static HttpURLConnection openConnection(OkUrlFactory okUrlFactory, URL url) {
        HttpURLConnection httpURLConnection = okUrlFactory.open(url);
        String protocol = url.getProtocol();
        // An https URL gets the HTTPS wrapper only when the opened connection really is an
        // HttpsURLConnection, because that wrapper's constructor takes one.
        if (protocol.equals("http")) {
            return new HttpURLConnectionExtension(httpURLConnection);
        } else if (protocol.equals("https") && httpURLConnection instanceof HttpsURLConnection) {
            return new HttpsURLConnectionExtension((HttpsURLConnection) httpURLConnection);
        }
        // Any other protocol, or https without an HttpsURLConnection, gets the plain wrapper
        return new HttpURLConnectionExtension(httpURLConnection);
    }
}
