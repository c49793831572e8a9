/*
 * Keeps the segment control in step with the pager: swiping to a page selects the segment with the
 * same index. TradeHistorySegmentListener handles the other direction, so segment and page indices
 * must match.
 */
package com.taldeza.manage.ui.myacount;

import android.support.v4.view.ViewPager;

class TradeHistoryPageListener implements ViewPager.OnPageChangeListener {
    private final TradeHistoryActivity activity;

    TradeHistoryPageListener(TradeHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.myInvestControl.setSelectedIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
