/*
 * Opens the profile page for the parent comment's uid. That uid is read from activity.comment at
 * click time, so the comment must already be loaded.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.utils.ActivityUtils;

class UserProfileClickListener implements View.OnClickListener {
    private final CommentDetailActivity activity;

    UserProfileClickListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.startPersonHomePage(activity.activity, activity.comment.getUid());
    }
}
