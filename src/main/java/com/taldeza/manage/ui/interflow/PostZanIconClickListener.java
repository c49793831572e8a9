/*
 * Forwards a tap on a home page post's like area to its like icon via performClick, so the icon's
 * own listener handles the like.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;
import android.widget.ImageView;

class PostZanIconClickListener implements View.OnClickListener {
    final HomePagePostAdapter adapter;
    final ImageView ivZanIcon;

    @Override
    public void onClick(View view) {
        ivZanIcon.performClick();
    }

    PostZanIconClickListener(HomePagePostAdapter homepagepostadapter, ImageView imageview) {
        adapter = homepagepostadapter;
        ivZanIcon = imageview;
    }
}
