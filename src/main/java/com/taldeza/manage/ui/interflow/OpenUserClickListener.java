/*
 * Opens the profile page for the uid of the bound row. CommentAdapter attaches it to the username
 * view, and avatar taps reach it through ClickForwarder.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.bean.DynamicCommentData;
import com.taldeza.manage.utils.ActivityUtils;

class OpenUserClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final DynamicCommentData comment;

    OpenUserClickListener(CommentAdapter adapter, DynamicCommentData comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.startPersonHomePage(adapter.activity.activity, comment.getUid());
    }
}
