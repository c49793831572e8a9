/*
 * Response.Builder subclass that forwards every call to another builder except body. body reads
 * the whole response body into memory and stores a BufferedResponseBody over the buffer, so the
 * built response reports a counted length. If reading fails partway, the stored body instead
 * serves the bytes already read, followed by whatever the original body's source still yields.
 * Each forwarding method returns the delegate, so chained calls after the first skip this wrapper.
 */
package com.alibaba.apmplus.agent.android.okhttp3.wrapper;

import com.alibaba.apmplus.agent.android.log.AgentLogger;
import com.alibaba.apmplus.agent.android.log.AgentLoggerFactory;

import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;

public class OkHttp3ResponseBuilder extends Response.Builder {
    private static final AgentLogger logger = AgentLoggerFactory.getLogger();

    /**
     * Receives every call; it is also the builder each method hands back.
     */
    private Response.Builder delegate;

    public OkHttp3ResponseBuilder(Response.Builder delegate) {
        this.delegate = delegate;
    }

    @Override
    public Response.Builder request(Request request) {
        return delegate.request(request);
    }

    @Override
    public Response.Builder protocol(Protocol protocol) {
        return delegate.protocol(protocol);
    }

    @Override
    public Response.Builder code(int code) {
        return delegate.code(code);
    }

    @Override
    public Response.Builder message(String message) {
        return delegate.message(message);
    }

    @Override
    public Response.Builder handshake(Handshake handshake) {
        return delegate.handshake(handshake);
    }

    @Override
    public Response.Builder header(String name, String value) {
        return delegate.header(name, value);
    }

    @Override
    public Response.Builder addHeader(String name, String value) {
        return delegate.addHeader(name, value);
    }

    @Override
    public Response.Builder removeHeader(String name) {
        return delegate.removeHeader(name);
    }

    @Override
    public Response.Builder headers(Headers headers) {
        return delegate.headers(headers);
    }

    // Reads the whole body into memory so its length can be measured; if reading fails, hands on the
    // bytes already read followed by the rest of the original body, whose read error the caller meets
    @Override
    public Response.Builder body(ResponseBody body) {
        Response.Builder result;
        // Created outside the try so the catch can still reach the bytes read before a failure.
        Buffer buffer = new Buffer();
        try {
            // Reads until end of stream, so the whole body is in memory before the response is
            // built.
            body.source().readAll(buffer);
            BufferedResponseBody bufferedBody = new BufferedResponseBody(body, buffer);
            result = delegate.body(bufferedBody);
        } catch (Throwable throwable) {
            // A new buffered source over the source returned by the original body; its own buffer
            // is filled next.
            BufferedSource source = Okio.buffer(body.source());
            // Moves every byte already read to the front of the new source's buffer and empties
            // the local one. For example, if 300 bytes were read before an error, those 300 are
            // served first, and contentLength reports 300 until reading starts.
            source.buffer().write(buffer, buffer.size());
            // The read failure is not rethrown here; a reader meets it only if the original source
            // fails again.
            result = delegate.body(new BufferedResponseBody(body, source));
        }
        return result;
    }

    @Override
    public Response.Builder networkResponse(Response networkResponse) {
        return delegate.networkResponse(networkResponse);
    }

    @Override
    public Response.Builder cacheResponse(Response cacheResponse) {
        return delegate.cacheResponse(cacheResponse);
    }

    @Override
    public Response.Builder priorResponse(Response priorResponse) {
        return delegate.priorResponse(priorResponse);
    }

    @Override
    public Response build() {
        return delegate.build();
    }
}
