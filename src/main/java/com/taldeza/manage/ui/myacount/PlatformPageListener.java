package com.taldeza.manage.ui.myacount;

import android.support.v4.view.ViewPager;

/**
 * 直投平台ViewPager 切换监听
 */
class PlatformPageListener implements ViewPager.f {

    private final MyPlatFromActivity activity;

    PlatformPageListener(MyPlatFromActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
        // Do nothing
    }

    /**
     * Keeps the segment control in step when the page changes by swiping.
     */
    @Override
    public void b(int position) {
        activity.myDirectControl.setSelectedIndex(position);
    }

    @Override
    public void a(int state) {
        // Do nothing
    }
}
