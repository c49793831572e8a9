/*
 * Moves InvalidDirectCardActivity's view pager to the tapped segment's index with smooth
 * scrolling, the reverse of InvalidDirectPageChangeListener.
 */
package com.taldeza.manage.ui.myacount;

import com.sevenheaven.segmentcontrol.SegmentControl;

class InvalidDirectSegmentListener implements SegmentControl.OnSegmentControlClickListener {
    final InvalidDirectCardActivity activity;

    InvalidDirectSegmentListener(InvalidDirectCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSegmentControlClick(int i) {
        activity.invalidDirectVp.setCurrentItem(i, true);
    }
}
