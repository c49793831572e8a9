/*
 * Opens the profile page for the parent comment's author id. That id is read from activity.comment
 * at click time, so the comment must already be loaded.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.utils.ActivityUtils;

class ForumAuthorProfileClickListener implements View.OnClickListener {
    private final CommentDetailActivity activity;

    ForumAuthorProfileClickListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.startPersonHomePage(activity.activity, activity.comment
                .getAuthorid());
    }
}
