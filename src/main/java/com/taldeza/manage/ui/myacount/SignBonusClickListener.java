/*
 * Routes the bonus button of the sign-in success dialog. More than one reward opens the reward
 * screen keyed "redPack"; one or zero opens the direct-card screen. Either way, the dialog then
 * closes.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import com.taldeza.manage.utils.ActivityUtils;

class SignBonusClickListener implements View.OnClickListener {
    final SignActivity activity;

    SignBonusClickListener(SignActivity ctx) {
        activity = ctx;
    }
    @Override
    public void onClick(View v) {
        if(activity.rewardNums > 1) {
            ActivityUtils.startActivityWithKey(activity.activity, RewardActivity.class, "redPack");
        } else {
            ActivityUtils.startActivity(activity.activity, DirectCardActivity.class);
        }
        activity.successDialog.close();
    }
}
