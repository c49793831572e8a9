/*
 * Opens a fresh stream over its owner's contents on each get. The owner chooses between the memory
 * buffer and the spill file, so reads come from whichever currently holds the data.
 */
package com.alibaba.apmplus.agent.android.stream;

import java.io.IOException;
import java.io.InputStream;

class MemoryBackedSupplier
        implements StreamSupplier
{
    final SpillableBuffer owner;

    MemoryBackedSupplier(SpillableBuffer owner)
    {
        this.owner = owner;
    }

    @Override
    public Object get() throws IOException {
        return openStream();
    }

    public InputStream openStream() throws IOException {
        return this.owner.openInputStream();
    }
}
