/*
 * Opens a fresh stream over its owner's current contents on each get, and resets the owner once
 * this supplier is garbage collected.
 */
package com.alibaba.apmplus.agent.android.stream;

import java.io.IOException;
import java.io.InputStream;

class FileBackedSupplier
        implements StreamSupplier
{
    final SpillableBuffer owner;

    FileBackedSupplier(SpillableBuffer owner)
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

    @Override
    protected void finalize() {
        // Clears the owner's memory buffer and deletes its spill file; any error is printed to
        // standard error.
        try {
            this.owner.reset();
        }
        catch (Throwable t) {
            t.printStackTrace(System.err);
        }
    }
}
