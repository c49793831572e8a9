/*
 * Writes bodies of known bytes around a 2048-byte threshold. Each test compares what the
 * supplier's stream returns with what was written.
 */
package com.alibaba.apmplus.agent.android.stream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

/** Buffering of a monitored response body: memory first, a spill file past the threshold. */
public class SpillableBufferTest {

    private static byte[] bytes(int n) {
        byte[] b = new byte[n];
        // The cast wraps every 256 bytes, giving a repeating 0..255 pattern.
        for (int i = 0; i < n; i++) b[i] = (byte) i;
        return b;
    }

    private static byte[] readAll(StreamSupplier<InputStream> supplier) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // try-with-resources closes the stream even if a read fails.
        try (InputStream in = supplier.get()) {
            byte[] buf = new byte[512];
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    public void bodyOverThresholdSpillsToFileAndReadsBackWhole() throws IOException {
        SpillableBuffer buffer = new SpillableBuffer("body", 2048, true);
        byte[] body = bytes(5000);
        buffer.write(body, 0, 2000);
        // 2000 bytes are still under the 2048 threshold, so no file exists yet.
        assertNull(buffer.getSpillFile());
        // The total reaches 5000, past the threshold, so the buffer now spills; flush pushes the
        // bytes to the file before it is read.
        buffer.write(body, 2000, 3000);
        buffer.flush();

        File spill = buffer.getSpillFile();
        assertNotNull(spill);
        assertTrue(spill.exists());
        assertArrayEquals(body, readAll(buffer.getSupplier()));

        // reset deletes the spill file, and the next single byte goes back to memory.
        buffer.reset();
        assertFalse(spill.exists());
        buffer.write(1);
        assertNull(buffer.getSpillFile());
    }

    @Test
    public void smallBodyStaysInMemory() throws IOException {
        SpillableBuffer buffer = new SpillableBuffer("body", 2048, false);
        // Exactly 2048 bytes, equal to the threshold, still stay in memory: only going past it
        // spills.
        byte[] body = bytes(2048);
        buffer.write(body);
        assertNull(buffer.getSpillFile());
        assertArrayEquals(body, readAll(buffer.getSupplier()));
    }
}
