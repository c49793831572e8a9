/*
 * Opens the personal home page of a comment's author from the detail activity reached through the
 * adapter. It uses the author id, not the uid; DynamicCommentAdapter attaches it to the user name
 * in type 5 rows.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.bean.DynamicCommentData;
import com.taldeza.manage.utils.ActivityUtils;

class AuthorClickListener implements View.OnClickListener {
    final DynamicCommentAdapter adapter;
    final DynamicCommentData data;

    AuthorClickListener(DynamicCommentAdapter adapter, DynamicCommentData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.startPersonHomePage(adapter.activity.activity, data.getAuthorid());
    }
}
