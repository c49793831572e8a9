/*
 * Title-bar action in ManageDynamicActivity that opens CommunityPosteActivity with a URL and
 * title. Topic 42 opens ApiUrls.addInvestUrl titled 晒投资组合, and any other topic opens
 * ApiUrls.forumCheckUrl titled 发帖.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.config.ApiUrls;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.TitleBar;

class ManageDynamicPostClickListener extends TitleBar.TitleBarAction2 {
    final ManageDynamicActivity activity;


    ManageDynamicPostClickListener(ManageDynamicActivity target, String text) {
        super(text);
        this.activity = target;
    }

    @Override
    public void onClick(View v) {
        if (activity.topicId == 42) {
            ActivityUtils.startWebActivity(activity.activity, CommunityPosteActivity.class, ApiUrls.addInvestUrl, "晒投资组合");
        } else {
            ActivityUtils.startWebActivity(activity.activity, CommunityPosteActivity.class, ApiUrls.forumCheckUrl, "发帖");
        }
    }
}
