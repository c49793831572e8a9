/*
 * Opens the personal home page for a comment's uid. DynamicCommentAdapter attaches it to the user
 * name in type 15 rows, where the like and reply controls are hidden.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.bean.DynamicCommentData;
import com.taldeza.manage.utils.ActivityUtils;

class UserClickListener implements View.OnClickListener {

    final DynamicCommentAdapter adapter;
    final DynamicCommentData data;

    UserClickListener(DynamicCommentAdapter adapter, DynamicCommentData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.startPersonHomePage(adapter.activity.activity, data.getUid());
    }
}
