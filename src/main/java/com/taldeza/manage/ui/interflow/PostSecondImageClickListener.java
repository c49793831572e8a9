/*
 * Opens the photo viewer at index 1 of a home page post's big-image list; HomePagePostAdapter
 * keeps this view invisible when the list holds only one URL.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.utils.ActivityUtils;

import java.util.List;

class PostSecondImageClickListener implements View.OnClickListener {
    final HomePagePostAdapter adapter;
    final List images;

    @Override
    public void onClick(View view) {
        ActivityUtils.startPhotoListDetail(adapter.fragment.activity, images, 1);
    }

    PostSecondImageClickListener(HomePagePostAdapter homepagepostadapter, List list) {
        adapter = homepagepostadapter;
        images = list;
    }
}
