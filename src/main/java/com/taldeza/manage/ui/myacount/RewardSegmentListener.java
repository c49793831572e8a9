package com.taldeza.manage.ui.myacount;

import com.sevenheaven.segmentcontrol.SegmentControl;

/**
 * Handles taps on the reward segment control by showing the pager page with the same index.
 * RewardPageChangeListener updates the segment when the page changes.
 */
class RewardSegmentListener implements SegmentControl.OnSegmentControlClickListener {
    final RewardActivity activity;

    RewardSegmentListener(RewardActivity rewardActivity) {
        this.activity = rewardActivity;
    }

    @Override
    public void onSegmentControlClick(int index) {
        this.activity.myRewardsVp.setCurrentItem(index);
    }
}
