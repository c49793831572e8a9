package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.utils.ActivityUtils;

import java.util.List;

/**
 * Opens the image viewer on the first of the two big images.
 */
class FirstImageClickListener2 implements View.OnClickListener {
    final DynamicListAdapter2 adapter;
    final  List images;

    FirstImageClickListener2(DynamicListAdapter2 dynamicListAdapter2, List images) {
        adapter = dynamicListAdapter2;
        this.images = images;
    }

    @Override
    public void onClick( View view ) {
        // Index 0 matches the first entry of the shared list.
        ActivityUtils.startPhotoListDetail(adapter.fragment.activity, images, 0);
    }
}
