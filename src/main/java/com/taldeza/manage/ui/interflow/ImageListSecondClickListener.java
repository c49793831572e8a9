/*
 * Opens the photo list viewer on the given image list at index 1, the second image, with the
 * fragment's activity as context.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.utils.ActivityUtils;

import java.util.List;

class ImageListSecondClickListener implements View.OnClickListener {
    final DynamicListAdapter owner;
    final List imageList;

    ImageListSecondClickListener(DynamicListAdapter adapter, List list) {
        super();
        this.owner = adapter;
        this.imageList = list;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.startPhotoListDetail(this.owner.fragment.activity, this.imageList, 1);
    }
}
