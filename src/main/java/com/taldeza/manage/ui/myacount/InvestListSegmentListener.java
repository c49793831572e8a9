/*
 * On a segment click, smooth-scrolls MyInvestListActivity's ViewPager to that index;
 * InvestListPageListener syncs the opposite direction.
 */
package com.taldeza.manage.ui.myacount;

import com.sevenheaven.segmentcontrol.SegmentControl;

/**
 * 投资列表SegmentControl 切换监听
 */
class InvestListSegmentListener implements SegmentControl.OnSegmentControlClickListener {

    private final MyInvestListActivity activity;

    InvestListSegmentListener(MyInvestListActivity mActivity) {
        activity = mActivity;
    }

    @Override
    public void onSegmentControlClick(int index) {
        activity.viewPager.setCurrentItem(index, true);
    }
}
