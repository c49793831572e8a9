/*
 * Clears Glide's disk cache when run; AppUtils.clearCache starts it on a new thread, off the main
 * thread.
 */
package com.taldeza.manage.utils;

import android.app.Activity;

import com.bumptech.glide.Glide;

final class CacheClearRunnable implements Runnable {
    final Activity activity;

    CacheClearRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Glide.get(activity).clearDiskCache();
    }
}
