/*
 * Click handler that opens a list item's detail through the fragment's openDetail. It passes the
 * item data together with the three image views captured when the row was bound.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;
import android.widget.ImageView;

import com.taldeza.manage.bean.ManageDynamicData;

class ImageGroupClickListener implements View.OnClickListener {
    final DynamicListAdapter owner;
    final ManageDynamicData data;
    final ImageView firstImage;
    final ImageView secondImage;
    final ImageView thirdImage;

    ImageGroupClickListener(DynamicListAdapter adapter, ManageDynamicData manageDynamicData, ImageView firstImage, ImageView secondImage, ImageView thirdImage) {
        super();
        this.owner = adapter;
        this.data = manageDynamicData;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }

    @Override
    public void onClick(View v) {
        this.owner.fragment.openDetail(this.data, this.firstImage, this.secondImage, this.thirdImage);
    }
}
