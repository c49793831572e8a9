/*
 * Opens the photo viewer at index 1 for a dynamic row's second image. It is attached only when the
 * row has at least two images, so index 1 exists in the shared list.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.utils.ActivityUtils;

import java.util.List;

class RecommendListSecondImageClickListener implements View.OnClickListener {
    final RecommendListAdapter adapter;
    final  List images;

    RecommendListSecondImageClickListener(RecommendListAdapter recommendListAdapter, List images) {
        adapter = recommendListAdapter;
        this.images = images;
    }

    @Override
    public void onClick( View view ) {
        ActivityUtils.startPhotoListDetail(adapter.fragment.activity, images, 1);
    }
}
