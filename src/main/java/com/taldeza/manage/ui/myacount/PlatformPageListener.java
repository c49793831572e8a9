/*
 * Keeps MyPlatFromActivity's myDirectControl in step with its ViewPager: selecting a page selects
 * the segment at the same index. Scroll events are ignored.
 */
package com.taldeza.manage.ui.myacount;

import android.support.v4.view.ViewPager;

/**
 * 直投平台ViewPager 切换监听
 */
class PlatformPageListener implements ViewPager.OnPageChangeListener {

    private final MyPlatFromActivity activity;

    PlatformPageListener(MyPlatFromActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Do nothing
    }

    @Override
    public void onPageSelected(int position) {
        // The page position is used directly as the segment index, so both must list tabs in the
        // same order.
        activity.myDirectControl.setSelectedIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Do nothing
    }
}
