package com.taldeza.manage.ui.myacount;

import com.sevenheaven.segmentcontrol.SegmentControl;

/**
 * 投资列表SegmentControl 切换监听
 */
class InvestListSegmentListener implements SegmentControl.b_2 {

    private final MyInvestListActivity activity;

    InvestListSegmentListener(MyInvestListActivity mActivity) {
        activity = mActivity;
    }

    /**
     * Moves the pager to the tapped segment with a smooth scroll.
     */
    @Override
    public void a(int index) {
        activity.viewPager.a(index, true);
    }
}
