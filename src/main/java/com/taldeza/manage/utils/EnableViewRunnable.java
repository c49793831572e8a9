/*
 * Re-enables the FavoriteCallback's view when run; FavoriteCallback posts it 300 ms after a
 * successful response.
 */
package com.taldeza.manage.utils;

class EnableViewRunnable implements Runnable {
    final FavoriteCallback callback;

    EnableViewRunnable(FavoriteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.view.setEnabled(true);
    }
}
