/*
 * Opens the activity's comment dialog with the tapped row's id as its argument. The row data was
 * fixed when the adapter bound the row.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.bean.DynamicCommentData;

/**
 * Same behaviour as InvestReplyClickListener, but used for type 8 rows.
 */
class ForumReplyClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final DynamicCommentData comment;

    ForumReplyClickListener(CommentAdapter adapter, DynamicCommentData comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.showCommentDialog(comment.getId());
    }
}
