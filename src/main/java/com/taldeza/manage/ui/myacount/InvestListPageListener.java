/*
 * Keeps MyInvestListActivity's segment control in step with its ViewPager: selecting a page
 * selects the segment at the same index. Scroll events are ignored.
 */
package com.taldeza.manage.ui.myacount;

import android.support.v4.view.ViewPager;

/**
 * 投资列表ViewPager 切换监听
 */
class InvestListPageListener implements ViewPager.OnPageChangeListener {

    private final MyInvestListActivity activity;

    InvestListPageListener(MyInvestListActivity mActivity) {
        activity = mActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Do nothing
    }

    @Override
    public void onPageSelected(int position) {
        // The page position is used directly as the segment index, so both must list tabs in the
        // same order.
        activity.myInvestControl.setSelectedIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Do nothing
    }
}
