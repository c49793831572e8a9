/*
 * Hands an unexpected exception caught in StatusCallback to its listener, wrapped as the cause of
 * a new IOException.
 */
package com.taldeza.manage.utils;

import java.io.IOException;

class ExceptionDispatch implements Runnable {

    final StatusCallback owner;
    final Exception error;

    ExceptionDispatch(StatusCallback owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        try {
            if (owner.loader.isActive(owner.listener)) {
                // onError is called only while loader.isActive accepts the listener.
                owner.listener.onError(new IOException(error));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
