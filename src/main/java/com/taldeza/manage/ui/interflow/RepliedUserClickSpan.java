/*
 * Clickable text span for the replied-to user in a comment; a tap opens that user's home page,
 * passing between_uid as a string and the adapter's activity as context.
 */
package com.taldeza.manage.ui.interflow;

import android.text.style.ClickableSpan;
import android.view.View;

import com.taldeza.manage.bean.DynamicCommentData;
import com.taldeza.manage.utils.ActivityUtils;

/**
 * 点击"回复xx:"打开被回复用户的主页
 */
class RepliedUserClickSpan extends ClickableSpan {
    final CommentAdapter adapter;
    final DynamicCommentData data;

    RepliedUserClickSpan(CommentAdapter adapter, DynamicCommentData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View widget) {
        ActivityUtils.startPersonHomePage(adapter.activity.activity, String.valueOf(data.getBetween_uid()));
    }
}
