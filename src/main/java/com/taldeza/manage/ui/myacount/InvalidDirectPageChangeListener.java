/*
 * Keeps InvalidDirectCardActivity's segment control in step with its view pager by making each
 * selected page's index the selected segment. InvalidDirectSegmentListener handles the opposite
 * direction.
 */
package com.taldeza.manage.ui.myacount;

import android.support.v4.view.ViewPager;

class InvalidDirectPageChangeListener implements ViewPager.OnPageChangeListener {
    final InvalidDirectCardActivity activity;

    InvalidDirectPageChangeListener(InvalidDirectCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.invalidDirectControl.setSelectedIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
