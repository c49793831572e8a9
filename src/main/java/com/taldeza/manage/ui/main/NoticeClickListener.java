/*
 * Opens ActivityInfoWebActivity with the notice's URL and an empty title when the notice bar is
 * tapped. The fragment is reached through the MainNoticeCallback that created this listener.
 */
package com.taldeza.manage.ui.main;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.ui.ActivityInfoWebActivity;
import com.taldeza.manage.utils.ActivityUtils;

class NoticeClickListener implements View.OnClickListener {
    MainNoticeCallback parent;
    JSONObject data;

    NoticeClickListener(MainNoticeCallback parent, JSONObject data) {
        this.parent = parent;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.startWebActivity(parent.fragment.activity,
                ActivityInfoWebActivity.class, data.getString("url"), "");
    }
}
