/*
 * Handles a tap by opening the photo list detail screen for the given image list, always starting
 * at index 1, the second image.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;

import com.taldeza.manage.utils.ActivityUtils;

import java.util.List;

class SecondImageClickListener implements View.OnClickListener {
    final CollectPostsAdapter owner;
    final List list;

    SecondImageClickListener(CollectPostsAdapter adapter, List list) {
        this.owner = adapter;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.startPhotoListDetail(owner.fragment.collectionActivity, list, 1);
    }
}
