/*
 * Forwards a tap on a follow feed user name to the row's avatar via performClick, so both open the
 * profile wired to that avatar.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;
import android.widget.ImageView;

class UserNameClickListener implements View.OnClickListener {
    final FollowDynamicAdapter adapter;
    final ImageView ivUserImg;

    @Override
    public void onClick(View view) {
        ivUserImg.performClick();
    }

    UserNameClickListener(FollowDynamicAdapter followdynamicadapter, ImageView imageview) {
        adapter = followdynamicadapter;
        ivUserImg = imageview;
    }
}
