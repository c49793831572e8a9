/*
 * Wraps a Retrofit response body so that its content is read through a CachingInputStream built
 * with the transaction's cache file prefix. The caching stream is created lazily on the first
 * length() or in() call and is reused afterwards, so every caller of in() gets the same stream
 * object and shares its read position.
 */
package com.alibaba.apmplus.agent.android.retrofit.extension;

import com.alibaba.apmplus.agent.android.log.AgentLogger;
import com.alibaba.apmplus.agent.android.log.AgentLoggerFactory;
import com.alibaba.apmplus.agent.android.stream.CachingInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import retrofit.mime.TypedInput;

public class ContentBufferingTypedInput implements TypedInput {

    private static final AgentLogger log = AgentLoggerFactory.getLogger();

    private TypedInput input;
    private CachingInputStream bufferedStream;
    private String cacheFilePrefix;

    public ContentBufferingTypedInput(TypedInput input, String cacheFilePrefix) {
        // A null body becomes an EmptyTypedInput, so mimeType, length and in never dereference
        // null.
        this.input = input != null ? input : new EmptyTypedInput();
        this.bufferedStream = null;
        this.cacheFilePrefix = cacheFilePrefix;
    }

    @Override
    public String mimeType() {
        return input.mimeType();
    }

    @Override
    public long length() {
        // Stays -1 when buffering or the length lookup throws; RetrofitTransactionHelper does not
        // record negative sizes.
        long size = -1;
        try {
            ensureBuffered();
            size = input.length();
        } catch (Throwable e) {
            log.error("ContentBufferingTypedInput generated an IO exception: ", e);
        }

        return size;
    }

    @Override
    public InputStream in() throws IOException {
        ensureBuffered();
        return bufferedStream;
    }

    private void ensureBuffered() throws IOException {
        if (bufferedStream == null) {

            InputStream stream = input.in();
            // ensure that the underlying stream is non-null
            if (stream == null) {
                stream = new ByteArrayInputStream(new byte[0]);
            }

            bufferedStream = new CachingInputStream(stream, cacheFilePrefix);
        }
    }
}
