/*
 * Handles a tap by opening the photo list detail screen for the given image list, always starting
 * at index 0, the first image.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;

import com.taldeza.manage.utils.ActivityUtils;

import java.util.List;

class FirstImageClickListener implements View.OnClickListener {
    final CollectPostsAdapter owner;
    final List list;

    FirstImageClickListener(CollectPostsAdapter adapter, List list) {
        this.owner = adapter;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.startPhotoListDetail(owner.fragment.collectionActivity, list, 0);
    }
}
