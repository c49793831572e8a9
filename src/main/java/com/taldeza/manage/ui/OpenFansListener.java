/*
 * Opens AttenAndFansActivity from a person's home page with id 1. OpenFollowsListener opens the
 * same screen with id 0, and that id is the only difference between the two.
 */
package com.taldeza.manage.ui;

import android.view.View;

import com.taldeza.manage.ui.interflow.AttenAndFansActivity;
import com.taldeza.manage.utils.ActivityUtils;

class OpenFansListener implements View.OnClickListener {
    final PersonHomePageActivity activity;

    OpenFansListener(PersonHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.startActivityWithId(activity.activity, AttenAndFansActivity.class, 1);
    }
}
