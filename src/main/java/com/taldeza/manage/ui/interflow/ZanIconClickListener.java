/*
 * Forwards a tap on a follow feed row's like area to its like icon via performClick, so only the
 * icon's listener handles the like.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;
import android.widget.ImageView;

class ZanIconClickListener implements View.OnClickListener {
    final FollowDynamicAdapter adapter;
    final ImageView ivZanIcon;

    @Override
    public void onClick(View view) {
        ivZanIcon.performClick();
    }

    ZanIconClickListener(FollowDynamicAdapter followdynamicadapter, ImageView imageview) {
        adapter = followdynamicadapter;
        ivZanIcon = imageview;
    }
}
