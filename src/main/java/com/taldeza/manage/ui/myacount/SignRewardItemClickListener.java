/*
 * Handles taps on sign-in reward rows: a red_packet reward opens the reward screen keyed
 * "redPack", and any other reward opens the direct-card screen. Long presses are not consumed.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;
import android.view.ViewGroup;

import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;

class SignRewardItemClickListener implements OnItemClickListener {
    final SignActivity activity;

    SignRewardItemClickListener(SignActivity ctx) {
        activity = ctx;
    }
    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        // A tap that comes too soon after the previous one is dropped, so a double tap does not
        // open two screens.
        if(!AppUtils.isFastDoubleClick()) {
            // position indexes rewardItems directly, so the list must match the rows the adapter
            // shows.
            if(activity.rewardItems.get(position).getReward_type().equals("red_packet")) {
                ActivityUtils.startActivityWithKey(activity.activity, RewardActivity.class, "redPack");
            } else {
                ActivityUtils.startActivity(activity.activity, DirectCardActivity.class);
            }
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup viewGroup, View view, int i) {
        return false;
    }
}
