/*
 * Click handler for one row's follow button that calls followUser on the adapter's owning activity
 * with that activity, the row's uid and the button itself.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;
import android.widget.TextView;

import com.taldeza.manage.bean.AttenFansData;

/**
 * 关注/取消关注该用户
 */
class FollowClickListener implements View.OnClickListener {
    final AttenFansAdapter adapter;
    final AttenFansData data;
    final TextView followButton;

    FollowClickListener(AttenFansAdapter adapter, AttenFansData data, TextView followButton) {
        this.adapter = adapter;
        this.data = data;
        this.followButton = followButton;
    }

    @Override
    public void onClick(View v) {
        // The button passed in is the one captured when this listener was built, so the call gets
        // the view that belongs to this row.
        adapter.activity.followUser(adapter.activity.activity, data.getUid(), followButton);
    }
}
