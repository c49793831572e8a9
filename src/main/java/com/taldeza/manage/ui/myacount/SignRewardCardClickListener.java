/*
 * Click handler for a reward card's text; it reaches the sign-in activity through the adapter and
 * opens the direct-card screen.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import com.taldeza.manage.utils.ActivityUtils;

class SignRewardCardClickListener implements View.OnClickListener {
    final SignRewardAdapter activity;

    SignRewardCardClickListener(SignRewardAdapter ctx) {
        activity = ctx;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.startActivity(activity.activity.activity, DirectCardActivity.class);
    }
}
