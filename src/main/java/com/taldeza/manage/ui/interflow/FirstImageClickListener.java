/*
 * Opens the photo viewer for a follow feed entry, starting at index 0 of the image URL list built
 * in FollowDynamicAdapter.convert.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.utils.ActivityUtils;

import java.util.List;

class FirstImageClickListener implements View.OnClickListener {
    final FollowDynamicAdapter adapter;
    /**
     * One or two big-image URLs, in the same order as the thumbnails.
     */
    final List images;

    @Override
    public void onClick(View view) {
        ActivityUtils.startPhotoListDetail(adapter.fragment.activity, images, 0);
    }

    FirstImageClickListener(FollowDynamicAdapter followdynamicadapter, List list) {
        adapter = followdynamicadapter;
        images = list;
    }
}
