/*
 * Closes the pager's hosting screen when a photo is tapped; the adapter's context must be an
 * Activity, or the cast fails.
 */
package com.taldeza.manage.adapter;

import android.app.Activity;
import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class ImageTapListener implements PhotoViewAttacher.OnPhotoTapListener {

    final ImagePagerAdapter adapter;

    ImageTapListener(ImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPhotoTap(View view, float v, float v1) {
        ((Activity) adapter.context).finish();
    }
}
