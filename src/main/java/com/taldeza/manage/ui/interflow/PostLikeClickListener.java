/*
 * Reads pid, topicId and the parent comment from the activity at click time, so the comment must
 * already be loaded; the header praise button and count view are passed to recommendItem.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.utils.AppUtils;

/**
 * Same as InvestCommentPraiseClickListener, but it passes type 8.
 */
class PostLikeClickListener implements View.OnClickListener {
    private final CommentDetailActivity activity;

    PostLikeClickListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.recommendItem(activity.activity, activity.pid, activity
                .topicId, activity.comment.getAuthorid(), activity.praiseButton,
                8, "", activity.praiseCountView, activity
                        .comment);
    }
}
