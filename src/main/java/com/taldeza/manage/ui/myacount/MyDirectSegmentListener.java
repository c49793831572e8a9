/*
 * Moves MyDirectActivity's view pager to the tapped segment's index with smooth scrolling, the
 * reverse of MyDirectPageChangeListener.
 */
package com.taldeza.manage.ui.myacount;

import com.sevenheaven.segmentcontrol.SegmentControl;

class MyDirectSegmentListener implements SegmentControl.OnSegmentControlClickListener {
    final MyDirectActivity activity;

    MyDirectSegmentListener(MyDirectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSegmentControlClick(int i) {
        activity.myDirectVp.setCurrentItem(i, true);
    }
}
