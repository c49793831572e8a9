/*
 * Praise handler for type 8 reply rows. It passes the activity's pid and topicId, the parent
 * comment's author id, and this row's pid, icon and count view to AppUtils.recommendItem with type
 * 8.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.bean.DynamicCommentData;
import com.taldeza.manage.utils.AppUtils;

class ForumPraiseClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final ImageView praiseIcon;
    final DynamicCommentData comment;
    final TextView praiseCount;

    ForumPraiseClickListener(CommentAdapter adapter, ImageView laud, DynamicCommentData comment, TextView laudCount) {
        this.adapter = adapter;
        this.praiseIcon = laud;
        this.comment = comment;
        this.praiseCount = laudCount;
    }

    @Override
    public void onClick(View v) {
        // The parent comment is read from the activity at click time; only the row data and views
        // were captured at bind time.
        AppUtils.recommendItem(adapter.activity.activity, adapter.activity.pid,
                adapter.activity.topicId, adapter.activity.comment.getAuthorid
                        (), praiseIcon, 8, comment.getPid(),
                praiseCount, comment);
    }
}
