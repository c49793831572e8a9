/*
 * Opens the author's profile page for a follow feed entry of nonzero type when
 * FollowDynamicAdapter's avatar is tapped, passing the entry's authorid.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.utils.ActivityUtils;

class AuthorAvatarClickListener implements View.OnClickListener {
    /**
     * Used only to reach fragment.activity at tap time.
     */
    final FollowDynamicAdapter adapter;
    final ManageDynamicData data;

    @Override
    public void onClick(View view) {
        ActivityUtils.startPersonHomePage(adapter.fragment.activity, data.getAuthorid());
    }

    AuthorAvatarClickListener(FollowDynamicAdapter followdynamicadapter, ManageDynamicData managedynamicdata) {
        adapter = followdynamicadapter;
        data = managedynamicdata;
    }
}
