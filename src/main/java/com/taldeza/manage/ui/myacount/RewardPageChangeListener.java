package com.taldeza.manage.ui.myacount;

import android.support.v4.view.ViewPager;

/**
 * Keeps the reward segment control in step with the pager. Each selected page index goes to
 * myRewardsControl, and the scroll callbacks do nothing.
 */
class RewardPageChangeListener implements ViewPager.OnPageChangeListener {
    final RewardActivity activity;

    RewardPageChangeListener(RewardActivity rewardActivity) {
        this.activity = rewardActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // This is the counterpart of RewardSegmentListener, which moves the pager when a segment
        // is tapped.
        this.activity.myRewardsControl.setSelectedIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
