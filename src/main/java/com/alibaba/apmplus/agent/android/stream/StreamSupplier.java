/*
 * Produces a value on demand, possibly failing with IOException; here it reopens buffered stream
 * contents.
 */
package com.alibaba.apmplus.agent.android.stream;

import java.io.IOException;

public abstract interface StreamSupplier<T> {

    public abstract T get()
            throws IOException;

}
