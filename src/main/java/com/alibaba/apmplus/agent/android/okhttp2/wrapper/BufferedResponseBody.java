/*
 * Response body that serves its bytes from a given buffered source, while taking its media type
 * from the wrapped body and passing close on to it. Its length is the number of bytes still unread
 * in that buffer, so a 100-byte body read 40 bytes in reports 60.
 */
package com.alibaba.apmplus.agent.android.okhttp2.wrapper;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

import okio.BufferedSource;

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
        return source.buffer().size();
    }

    @Override
    public BufferedSource source() {
        return source;
    }

    @Override
    public void close() throws IOException {
        body.close();
    }
}
