/*
 * Makes a tap on a row's user name act like a tap on its avatar by calling performClick on it. The
 * name therefore follows whichever avatar listener the row's kind installed.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;
import android.widget.ImageView;

class RecommendListUserNameClickListener implements View.OnClickListener {
    final RecommendListAdapter adapter;
    final  ImageView ivUserImg;

    RecommendListUserNameClickListener(RecommendListAdapter recommendListAdapter, ImageView ivUserImg) {
        adapter = recommendListAdapter;
        this.ivUserImg = ivUserImg;
    }

    @Override
    public void onClick( View view ) {
        ivUserImg.performClick();
    }
}
