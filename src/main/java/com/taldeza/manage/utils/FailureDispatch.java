/*
 * Passes a network-level IOException from StatusCallback to its listener's onError unchanged,
 * without wrapping it.
 */
package com.taldeza.manage.utils;

import java.io.IOException;

class FailureDispatch implements Runnable {

    final StatusCallback owner;
    final IOException error;

    FailureDispatch(StatusCallback owner, IOException error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        try {
            if (owner.loader.isActive(owner.listener)) {
                owner.listener.onError(error);
            }
        } catch (Exception e) {
            // Errors raised by the listener are printed and dropped.
            e.printStackTrace();
        }
    }
}
