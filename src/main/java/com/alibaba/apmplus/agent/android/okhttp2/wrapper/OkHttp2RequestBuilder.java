/*
 * Request.Builder subclass that forwards every setter, and build, to another builder and adds
 * nothing of its own. Each method returns whatever the delegate returns, which is the delegate
 * itself. A chained call made after the first one therefore goes straight to the delegate and
 * skips this wrapper.
 */
package com.alibaba.apmplus.agent.android.okhttp2.wrapper;

import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.net.URL;

public class OkHttp2RequestBuilder extends Request.Builder {

    /**
     * Holds every value set through this wrapper.
     */
    private Request.Builder delegate;

    public OkHttp2RequestBuilder(Request.Builder delegate) {
        // No null check: a null delegate fails on the first forwarded call.
        this.delegate = delegate;
    }

    @Override
    public Request.Builder url(String url) {
        // Returning the delegate rather than this is what makes later chained calls skip the
        // wrapper.
        return delegate.url(url);
    }

    @Override
    public Request.Builder url(URL url) {
        return delegate.url(url);
    }

    @Override
    public Request.Builder header(String name, String value) {
        return delegate.header(name, value);
    }

    @Override
    public Request.Builder addHeader(String name, String value) {
        return delegate.addHeader(name, value);
    }

    @Override
    public Request.Builder removeHeader(String name) {
        return delegate.removeHeader(name);
    }

    @Override
    public Request.Builder headers(Headers headers) {
        return delegate.headers(headers);
    }

    @Override
    public Request.Builder cacheControl(CacheControl cacheControl) {
        return delegate.cacheControl(cacheControl);
    }

    @Override
    public Request.Builder get() {
        return delegate.get();
    }

    @Override
    public Request.Builder head() {
        return delegate.head();
    }

    @Override
    public Request.Builder post(RequestBody body) {
        return delegate.post(body);
    }

    @Override
    public Request.Builder put(RequestBody body) {
        return delegate.put(body);
    }

    @Override
    public Request.Builder patch(RequestBody body) {
        return delegate.patch(body);
    }

    @Override
    public Request.Builder delete() {
        return delegate.delete();
    }

    @Override
    public Request.Builder method(String method, RequestBody body) {
        return delegate.method(method, body);
    }

    @Override
    public Request.Builder tag(Object tag) {
        return delegate.tag(tag);
    }

    @Override
    public Request build() {
        // Builds from the delegate's state, so the result matches building the delegate directly.
        return delegate.build();
    }
}
