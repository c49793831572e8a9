/*
 * Delivers a request failure to a CallbackPair's callback, then dismisses its loading view if one
 * is set.
 */
package com.taldeza.manage.utils;

import java.io.IOException;

class ErrorDispatch implements Runnable {

    final CallbackPair owner;
    final IOException error;

    ErrorDispatch(CallbackPair owner, IOException error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        try {
            if (owner.client.isActive(owner.callback)) {
                owner.callback.onError(error);
            }
            if (owner.loadingView != null) {
                owner.loadingView.dismiss();
            }
        } catch (Exception e) {
            // Exceptions are printed, not rethrown; one thrown by onError skips the dismiss above.
            e.printStackTrace();
        }
    }
}
