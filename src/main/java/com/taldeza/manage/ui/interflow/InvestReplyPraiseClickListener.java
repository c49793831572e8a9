/*
 * Praise handler for type 3 reply rows, created by CommentAdapter with the row's data and its icon
 * and count views.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.bean.DynamicCommentData;
import com.taldeza.manage.utils.AppUtils;

class InvestReplyPraiseClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final DynamicCommentData comment;
    final ImageView praiseIcon;
    final TextView praiseCount;

    InvestReplyPraiseClickListener(CommentAdapter adapter, DynamicCommentData comment, ImageView praise2, TextView praiseCount) {
        this.adapter = adapter;
        this.comment = comment;
        this.praiseIcon = praise2;
        this.praiseCount = praiseCount;
    }

    @Override
    public void onClick(View v) {
        // Here the first two ids come from this row (its id and author id) and topicId goes third;
        // the type is 3 and the extra id is empty.
        AppUtils.recommendItem(adapter.activity.activity, comment.getId(), comment
                .getAuthorid(), adapter.activity.topicId, praiseIcon, 3, "", praiseCount, comment);
    }
}
