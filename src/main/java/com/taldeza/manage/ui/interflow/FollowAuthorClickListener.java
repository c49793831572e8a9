/*
 * Opens the profile page of the user shown in an AttenFansAdapter row, using that row's uid; the
 * activity is reached through the adapter's activity field and then that field's own activity.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.bean.AttenFansData;
import com.taldeza.manage.utils.ActivityUtils;

class FollowAuthorClickListener implements View.OnClickListener {
    final AttenFansAdapter adapter;
    final AttenFansData fansData;

    @Override
    public void onClick(View view) {
        ActivityUtils.startPersonHomePage(adapter.activity.activity, fansData.getUid());
    }

    FollowAuthorClickListener(AttenFansAdapter attenfansadapter, AttenFansData attenfansdata) {
        adapter = attenfansadapter;
        fansData = attenfansdata;
    }
}
