/*
 * Keeps PendingActivity's tabs in step with the ViewPager by calling selectTab for each newly
 * selected page; scroll callbacks are ignored.
 */
package com.taldeza.manage.ui.accountbook;

import android.support.v4.view.ViewPager;

class PendingPageChangeListener implements ViewPager.OnPageChangeListener {
    final PendingActivity activity;

    PendingPageChangeListener(PendingActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectTab(position);
    }
}
