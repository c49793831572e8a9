/*
 * Wraps an input stream and counts every byte read or skipped. When caching is enabled, it also
 * copies each byte actually read into a SpillableBuffer, which stays in memory up to 2048 bytes
 * and then moves to a temporary file. A registered StreamListener hears onError for any
 * IOException before it is rethrown, and onComplete after close succeeds. Reads must go through
 * this wrapper for the cache and the count to match the data consumed.
 */
package com.alibaba.apmplus.agent.android.stream;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.alibaba.apmplus.agent.android.log.AgentLogger;
import com.alibaba.apmplus.agent.android.log.AgentLoggerFactory;

public final class CachingInputStream extends FilterInputStream
{
    private StreamListener listener;
    /**
     * Null when caching is disabled, so methods that touch it check cacheEnabled and null first.
     */
    private final SpillableBuffer cache;
    private static final AgentLogger logger = AgentLoggerFactory.getLogger();

    private boolean cacheEnabled = false;
    private long markPosition = -1L;

    /**
     * Spill threshold in bytes, shared by every instance.
     */
    private static int bufferSize = 2048;
    private long bytesRead = 0L;

    public CachingInputStream(InputStream in, String spillName, boolean isCacheEnabled)
    {
        super(in);
        this.cacheEnabled = isCacheEnabled;
        if (isCacheEnabled)
            this.cache = new SpillableBuffer(spillName, bufferSize, false);
        else
            this.cache = null;
    }

    public CachingInputStream(InputStream in, String spillName)
    {
        this(in, spillName, false);
    }

    public void setListener(StreamListener listener)
    {
        this.listener = listener;
    }

    /**
     * Only usable on a caching instance, since the cache is otherwise null. The stream covers the
     * bytes read so far, served from memory or from the spill file.
     */
    public InputStream getCachedInputStream() throws IOException {
        return this.cache.getSupplier().get();
    }

    public int read() throws IOException
    {
        try
        {
            int result = this.in.read();
            if (result != -1) {
                this.bytesRead += 1L;
                if (this.cacheEnabled) {
                    if (this.cache != null)
                        this.cache.write(result);
                }
            }
            return result;
        }
        catch (IOException ioe) {
            notifyError(ioe);
            throw ioe;
        }
    }

    public int read(byte[] b) throws IOException
    {
        return read(b, 0, b.length);
    }

    public int read(byte[] b, int offset, int length) throws IOException
    {
        try
        {
            int result = this.in.read(b, offset, length);

            if (result != -1)
            {
                // Counts and caches result, not length, since a read may return fewer bytes than
                // requested.
                this.bytesRead += result;
                if (this.cacheEnabled) {
                    if (this.cache != null)
                        this.cache.write(b, offset, result);
                }
            }
            return result;
        }
        catch (IOException ioe) {
            notifyError(ioe);
            throw ioe;
        }
    }

    public long skip(long n) throws IOException
    {
        try
        {
            long numSkipped = this.in.skip(n);
            // Skipped bytes are counted but never cached, so after a skip getBytesRead exceeds the
            // cached length.
            this.bytesRead += numSkipped;
            return numSkipped;
        }
        catch (IOException ioe) {
            notifyError(ioe);
            throw ioe;
        }
    }

    public void close() throws IOException
    {
        try
        {
            // The listener gets onComplete only after both the wrapped stream and the cache close
            // without error.
            super.close();

            if (this.cacheEnabled) {
                if (this.cache != null) {
                    this.cache.close();
                }
            }
            notifyComplete();
        }
        catch (IOException ioe) {
            notifyError(ioe);
            throw ioe;
        }
    }

    public void mark(int readLimit)
    {
        this.in.mark(readLimit);
        this.markPosition = this.bytesRead;
    }

    public void reset() throws IOException
    {
        if (markSupported())
            try
            {
                if (!this.in.markSupported()) {
                    throw new IOException("Mark not supported");
                }
                if (this.markPosition == -1L) {
                    throw new IOException("Mark not set");
                }
                this.in.reset();
                this.bytesRead = this.markPosition;

                if (this.cacheEnabled) {
                    if (this.cache != null)
                        this.cache.reset();
                }
            }
            catch (IOException ioe)
            {
                notifyError(ioe);
                throw ioe;
            }
    }

    public boolean markSupported()
    {
        return false;
    }

    private void notifyComplete() {
        if (this.listener != null)
            this.listener.onComplete();
    }

    private void notifyError(Exception ex)
    {
        if (this.listener != null)
            this.listener.onError(ex);
    }

    public long getBytesRead() {
        return this.bytesRead;
    }

    /**
     * Null unless caching is enabled and more than 2048 bytes have been cached, since only then
     * has the buffer moved to a file. For example, after 3000 bytes are read this returns the temp
     * file's absolute path.
     */
    public String getCachePath() {
        String path = null;

        if (this.cache != null) {
            File file = this.cache.getSpillFile();

            if (file != null) {
                path = file.getAbsolutePath();
            }
        }
        return path;
    }
}
