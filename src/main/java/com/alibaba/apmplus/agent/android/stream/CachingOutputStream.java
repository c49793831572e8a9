/*
 * Forwards writes to a wrapped output stream and counts the bytes written. When caching is
 * enabled, it also copies them into a SpillableBuffer that moves to a temporary file past 2048
 * bytes. Counting and caching happen only after the downstream write succeeds. An IOException is
 * passed to the listener's onError and rethrown, and onComplete follows a successful close.
 */
package com.alibaba.apmplus.agent.android.stream;

import java.io.File;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class CachingOutputStream extends FilterOutputStream
{
    private StreamListener listener;
    private final SpillableBuffer cache;

    private boolean cacheEnabled = false;

    private static int bufferSize = 2048;
    /**
     * Held as an int and widened by getBytesWritten, so it wraps after Integer.MAX_VALUE bytes.
     */
    private int bytesWritten = 0;

    public CachingOutputStream(OutputStream out, String spillName, boolean isCacheEnabled)
    {
        super(out);
        this.cacheEnabled = isCacheEnabled;
        if (isCacheEnabled) {
            this.cache = new SpillableBuffer(spillName, bufferSize, false);
        }
        else
            this.cache = null;
    }

    public CachingOutputStream(OutputStream out, String spillName)
    {
        this(out, spillName, false);
    }

    /**
     * Requires caching to be enabled, since the cache is otherwise null.
     */
    public InputStream getCachedInputStream() throws IOException {
        return this.cache.getSupplier().get();
    }

    public long getBytesWritten() {
        return this.bytesWritten;
    }

    public void write(int b) throws IOException
    {
        try
        {
            this.out.write(b);
            this.bytesWritten += 1;
            if (this.cacheEnabled)
                if (this.cache != null)
                    this.cache.write(b);
        }
        catch (IOException ioe)
        {
            notifyError(ioe);
            throw ioe;
        }
    }

    public void write(byte[] b) throws IOException
    {
        try
        {
            // An IOException here has already been passed to onError by the three-argument write,
            // so the listener receives it twice.
            write(b, 0, b.length);
        }
        catch (IOException ioe) {
            notifyError(ioe);
            throw ioe;
        }
    }

    public void write(byte[] b, int offset, int length) throws IOException {
        try {
            // Writes the whole range straight to the wrapped stream, not byte by byte as
            // FilterOutputStream's own method would.
            this.out.write(b, offset, length);
            this.bytesWritten += length;
            if (this.cacheEnabled)
                if (this.cache != null)
                    this.cache.write(b, offset, length);
        }
        catch (IOException ioe)
        {
            notifyError(ioe);
            throw ioe;
        }
    }

    public void flush() throws IOException {
        try {
            this.out.flush();

            // Flushes downstream first; a failure there skips the cache flush.
            if (this.cacheEnabled) {
                if (this.cache != null)
                    this.cache.flush();
            }
        }
        catch (IOException ioe)
        {
            notifyError(ioe);
            throw ioe;
        }
    }

    public void close() throws IOException {
        try {
            // Closes the wrapped stream before the cache, and onComplete runs only if both
            // succeed.
            this.out.close();

            if (this.cacheEnabled) {
                if (this.cache != null) {
                    this.cache.close();
                }
            }
            notifyComplete();
        }
        catch (IOException ioe)
        {
            notifyError(ioe);
            throw ioe;
        }
    }

    public void setListener(StreamListener listener) {
        this.listener = listener;
    }

    private void notifyComplete()
    {
        if (this.listener != null)
            this.listener.onComplete();
    }

    private void notifyError(Exception ex)
    {
        if (this.listener != null)
            this.listener.onError(ex);
    }

    /**
     * Null unless caching is on and more than 2048 bytes have been cached into a spill file.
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
