/*
 * Opens AttenAndFansActivity from a person's home page with id 0, where OpenFansListener passes 1;
 * the clicked view itself is not used.
 */
package com.taldeza.manage.ui;

import android.view.View;

import com.taldeza.manage.ui.interflow.AttenAndFansActivity;
import com.taldeza.manage.utils.ActivityUtils;

class OpenFollowsListener implements View.OnClickListener {
    final PersonHomePageActivity activity;

    OpenFollowsListener(PersonHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.startActivityWithId(activity.activity, AttenAndFansActivity.class, 0);
    }
}
