/*
 * Praise handler for the parent comment in type 3. It passes the activity's pid, topicId, parent
 * author id, header praise button and count view to AppUtils.recommendItem with type 3 and an
 * empty row id.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.utils.AppUtils;

class InvestCommentPraiseClickListener implements View.OnClickListener {
    private final CommentDetailActivity activity;

    InvestCommentPraiseClickListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.recommendItem(activity.activity, activity.pid, activity
                .topicId, activity.comment.getAuthorid(), activity.praiseButton,
                3, "", activity.praiseCountView, activity
                        .comment);
    }
}
