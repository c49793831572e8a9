/*
 * Collects written bytes in memory until a write would push the total past a threshold. It then
 * copies them to a temporary file and sends all later writes there. Readers get the data back
 * through the supplier, which calls openInputStream on whichever store is current. reset closes
 * the sink, returns to an empty memory buffer and deletes any spill file.
 */
package com.alibaba.apmplus.agent.android.stream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class SpillableBuffer extends OutputStream
{
    private final int threshold;
    private final boolean deleteOnExit;
    private MemoryBuffer memoryBuffer;
    private OutputStream output;
    private File spillFile;
    /**
     * FileBackedSupplier when deleteOnExit is set, which also resets this buffer when collected;
     * MemoryBackedSupplier otherwise.
     */
    private final StreamSupplier<InputStream> supplier;
    private String tempDir;
    private String fileNamePrefix;

    public SpillableBuffer(String spillName, int threshold, boolean deleteOnExit)
    {
        this(spillName, threshold, deleteOnExit, null);
    }

    public SpillableBuffer(String spillName, int threshold, boolean deleteOnExit, String tempPath)
    {
        this.tempDir = tempPath;
        this.fileNamePrefix = spillName;
        this.threshold = threshold;
        this.deleteOnExit = deleteOnExit;

        this.memoryBuffer = new MemoryBuffer();
        this.output = this.memoryBuffer;

        if (this.deleteOnExit)
            this.supplier = new FileBackedSupplier(this);
        else
            this.supplier = new MemoryBackedSupplier(this);
    }

    public StreamSupplier<InputStream> getSupplier()
    {
        return this.supplier;
    }

    final synchronized InputStream openInputStream() throws IOException {
        // The memory stream shares the live array without copying and fixes its length at the
        // count present when opened.
        return this.spillFile != null ? new FileInputStream(this.spillFile) : new ByteArrayInputStream(this.memoryBuffer.getBuffer(), 0, this.memoryBuffer.getCount());
    }

    public synchronized void reset()
            throws IOException
    {
        try
        {
            // The finally block restores memory mode even if close throws. spillFile is cleared
            // before deletion, and a failed delete throws, replacing any exception from close.
            close();
        } finally {
            if (this.memoryBuffer == null)
                this.memoryBuffer = new MemoryBuffer();
            else {
                this.memoryBuffer.reset();
            }

            this.output = this.memoryBuffer;

            if (this.spillFile != null) {
                File tmp = this.spillFile;
                this.spillFile = null;
                if (!tmp.delete())
                    throw new IOException("Could not delete: " + tmp);
            }
        }
    }

    public synchronized void write(int b) throws IOException
    {
        spillToFileIfNeeded(1);

        this.output.write(b);
    }

    public synchronized void write(byte[] b) throws IOException
    {
        write(b, 0, b.length);
    }

    public synchronized void write(byte[] b, int off, int len) throws IOException
    {
        spillToFileIfNeeded(len);

        this.output.write(b, off, len);
    }

    public synchronized void close() throws IOException {
        this.output.close();
    }

    public synchronized void flush() throws IOException {
        this.output.flush();
    }

    // Moves the buffered bytes to a temporary file once the threshold would be exceeded
    private void spillToFileIfNeeded(int length) throws IOException
    {
        // Spills once, when the count plus the incoming length exceeds the threshold. With
        // threshold 2048 and 2000 bytes buffered, a 100-byte write copies the 2000 bytes to the
        // file and then writes the 100 there, while a 48-byte write stays in memory.
        if ((this.spillFile == null) && (this.memoryBuffer.getCount() + length > this.threshold)) {
            File tempFile = createSpillFile(this.fileNamePrefix, "in");

            if (this.deleteOnExit) {
                tempFile.deleteOnExit();
            }

            FileOutputStream fos = new FileOutputStream(tempFile);
            fos.write(this.memoryBuffer.getBuffer(), 0, this.memoryBuffer.getCount());
            fos.flush();

            this.output = fos;
            this.spillFile = tempFile;
            // From here on memoryBuffer is null and spillFile is set, so the check above
            // short-circuits before touching the buffer.
            this.memoryBuffer = null;
        }
    }

    private File createSpillFile(String name, String prefix) throws IOException {
        // The name plus "_in" is at least three characters, the minimum prefix File.createTempFile
        // accepts.
        String filename = String.format("%s_%s", new Object[] { name, prefix });

        // Falls back to the system default temp directory when tempDir is null, empty, not a
        // directory or not writable.
        if ((this.tempDir != null) && (!"".equals(this.tempDir))) {
            File tmp = new File(this.tempDir);

            if ((tmp.isDirectory()) && (tmp.canWrite())) {
                return File.createTempFile(filename, ".tmp", tmp);
            }

        }

        File tempFile = File.createTempFile(filename, ".tmp");
        if (tempFile.exists()) {
            tempFile.mkdirs();
        }
        return tempFile;
    }

    public synchronized File getSpillFile() {
        return this.spillFile;
    }

    private static class MemoryBuffer
            extends ByteArrayOutputStream
    {
        /**
         * Exposes ByteArrayOutputStream's internal array and count without copying, for the spill
         * and read paths.
         */
        byte[] getBuffer()
        {
            return this.buf;
        }

        int getCount() {
            return this.count;
        }
    }
}
