/*
 * Opens the photo viewer at index 1 of a follow feed entry's big-image list; FollowDynamicAdapter
 * keeps this view invisible when the list holds only one URL.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.utils.ActivityUtils;

import java.util.List;

class SecondImageClickListener implements View.OnClickListener {
    final FollowDynamicAdapter adapter;
    final List images;

    @Override
    public void onClick(View view) {
        ActivityUtils.startPhotoListDetail(adapter.fragment.activity, images, 1);
    }

    SecondImageClickListener(FollowDynamicAdapter followdynamicadapter, List list) {
        adapter = followdynamicadapter;
        images = list;
    }
}
