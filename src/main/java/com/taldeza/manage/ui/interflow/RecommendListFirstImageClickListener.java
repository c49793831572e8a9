/*
 * Opens the photo viewer at the first image of a dynamic row. The list is shared with the
 * second-image listener, so it may hold two URLs.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.utils.ActivityUtils;

import java.util.List;

class RecommendListFirstImageClickListener implements View.OnClickListener {
    final RecommendListAdapter adapter;
    final  List images;

    RecommendListFirstImageClickListener(RecommendListAdapter recommendListAdapter, List images) {
        adapter = recommendListAdapter;
        this.images = images;
    }

    @Override
    public void onClick( View view ) {
        ActivityUtils.startPhotoListDetail(adapter.fragment.activity, images, 0);
    }
}
