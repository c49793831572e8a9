/*
 * Static entry points, each marked @ReplaceCallSite, that take an OkHttp 3 object as their first
 * argument and return a wrapped result. Built requests pass through a forwarding builder. New
 * calls are wrapped in OkHttp3Call for recording. Response builders are wrapped so a body set
 * through them is buffered.
 */
package com.alibaba.apmplus.agent.android.okhttp3.wrapper;

import com.alibaba.classrewrite.agent.annotation.ReplaceCallSite;
import com.alibaba.apmplus.agent.android.log.AgentLogger;
import com.alibaba.apmplus.agent.android.log.AgentLoggerFactory;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttp3Hooks {
    private static final AgentLogger logger = AgentLoggerFactory.getLogger();

    @ReplaceCallSite
    public static Request wrapRequestBuilder(Request.Builder builder) {
        return new OkHttp3RequestBuilder(builder).build();
    }

    @ReplaceCallSite
    public static Call newCall(OkHttpClient client, Request request) {
        Call call = client.newCall(request);
        return new OkHttp3Call(request, call);
    }

    @ReplaceCallSite
    public static Response.Builder wrapResponseWithBody(Response.Builder builder, ResponseBody body) {
        // The body is applied through the wrapper, and the delegate builder it returns is what the
        // caller gets.
        return new OkHttp3ResponseBuilder(builder).body(body);
    }

    @ReplaceCallSite
    public static Response.Builder wrapResponseBuilder(Response.Builder builder) {
        return new OkHttp3ResponseBuilder(builder);
    }
}
