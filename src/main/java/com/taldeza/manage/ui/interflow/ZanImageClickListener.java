/*
 * Widens the praise tap area: a tap anywhere on the praise block calls performClick on the icon.
 * That runs whichever praise listener the row's kind attached.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;
import android.widget.ImageView;

class ZanImageClickListener implements View.OnClickListener {
    final RecommendListAdapter adapter;
    final  ImageView ivZanImage;

    ZanImageClickListener(RecommendListAdapter recommendListAdapter, ImageView ivZanImage) {
        adapter = recommendListAdapter;
        this.ivZanImage = ivZanImage;
    }

    @Override
    public void onClick( View view ) {
        ivZanImage.performClick();
    }
}
