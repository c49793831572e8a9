/*
 * Runs on the background thread that AvatarUploadCallback starts after a successful upload, and
 * calls preload on the image cache manager for the activity's app context.
 */
package com.taldeza.manage.ui.myacount;

import com.imageloader.cache.ImageCacheManager;

class AvatarCacheRunnable implements Runnable {
    final AvatarUploadCallback callback;

    AvatarCacheRunnable(AvatarUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ImageCacheManager.getInstance(callback.activity.appContext).preload();
    }
}
