package com.taldeza.manage.ui.interflow;

import android.view.View;
import android.widget.ImageView;

/**
 * Widens the tap area of the praise icon to its whole row.
 */
class ZanImageClickListener implements View.OnClickListener {
    final DynamicListAdapter2 adapter;
    final  ImageView ivZanImage;

    ZanImageClickListener(DynamicListAdapter2 dynamicListAdapter2, ImageView ivZanImage) {
        adapter = dynamicListAdapter2;
        this.ivZanImage = ivZanImage;
    }

    @Override
    public void onClick( View view ) {
        // A disabled icon ignores performClick, so already-praised rows do nothing.
        ivZanImage.performClick();
    }
}
