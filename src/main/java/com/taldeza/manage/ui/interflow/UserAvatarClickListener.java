/*
 * Opens the profile page for a type 0 follow feed entry when its avatar is tapped, using src_id,
 * the same id the adapter uses to load that avatar.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.utils.ActivityUtils;

class UserAvatarClickListener implements View.OnClickListener {
    final FollowDynamicAdapter adapter;
    final ManageDynamicData data;

    @Override
    public void onClick(View view) {
        ActivityUtils.startPersonHomePage(adapter.fragment.activity, data.getSrc_id());
    }

    UserAvatarClickListener(FollowDynamicAdapter followdynamicadapter, ManageDynamicData managedynamicdata) {
        adapter = followdynamicadapter;
        data = managedynamicdata;
    }
}
