/*
 * On a segment click, smooth-scrolls MyPlatFromActivity's myDirectVp to that index;
 * PlatformPageListener handles the opposite direction.
 */
package com.taldeza.manage.ui.myacount;

import com.sevenheaven.segmentcontrol.SegmentControl;

/**
 * 直投平台SegmentControl 切换监听
 */
class PlatformSegmentListener implements SegmentControl.OnSegmentControlClickListener {

    private final MyPlatFromActivity activity;

    PlatformSegmentListener(MyPlatFromActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSegmentControlClick(int index) {
        activity.myDirectVp.setCurrentItem(index, true);
    }
}
