package com.alibaba.apmplus.agent.android.okhttp3.wrapper;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

/**
 * Body backed by an in-memory buffer with a known size, or, after a failed read, by the bytes
 * read so far followed by the rest of the original body.
 */
public class BufferedResponseBody extends ResponseBody {

    private ResponseBody body;
    private BufferedSource source;

    public BufferedResponseBody(ResponseBody body, BufferedSource source) {
        this.body = body;
        this.source = source;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        // The length counts unread bytes only and shrinks as the body is read.
        return source.buffer().size();
    }

    @Override
    public BufferedSource source() {
        return source;
    }

    @Override
    public void close() {
        // Closes the original body, not the buffer.
        body.close();
    }
}
