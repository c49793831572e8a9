/*
 * Moves the pager to the tapped segment's index, the reverse of TradeHistoryPageListener, so
 * segment i must correspond to page i.
 */
package com.taldeza.manage.ui.myacount;

import com.sevenheaven.segmentcontrol.SegmentControl;

class TradeHistorySegmentListener implements SegmentControl.OnSegmentControlClickListener {
    private final TradeHistoryActivity activity;

    TradeHistorySegmentListener(TradeHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSegmentControlClick(int index) {
        activity.viewPager.setCurrentItem(index);
    }
}
