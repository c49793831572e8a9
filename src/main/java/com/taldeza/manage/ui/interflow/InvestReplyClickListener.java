/*
 * For type 3 rows, opens the activity's comment dialog with the tapped row's id. The row data was
 * fixed when the adapter bound the row.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.bean.DynamicCommentData;

class InvestReplyClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final DynamicCommentData comment;

    InvestReplyClickListener(CommentAdapter adapter, DynamicCommentData comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.showCommentDialog(comment.getId());
    }
}
