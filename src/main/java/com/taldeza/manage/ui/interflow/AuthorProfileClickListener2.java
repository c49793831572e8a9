package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.utils.ActivityUtils;

/**
 * Opens the parent comment's author profile, using authorid rather than uid.
 */
class AuthorProfileClickListener2 implements View.OnClickListener {
    private final CommentDetailActivity activity;

    AuthorProfileClickListener2(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.startPersonHomePage(activity.activity, activity.comment
                .getAuthorid());
    }
}
