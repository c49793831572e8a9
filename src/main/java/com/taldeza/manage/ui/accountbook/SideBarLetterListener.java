/*
 * Scrolls the platform list when the user touches the side letter bar. It goes to the first
 * platform for the touched letter, or to the top if no platform has that letter.
 */
package com.taldeza.manage.ui.accountbook;

import android.support.v7.widget.LinearLayoutManager;

import com.taldeza.manage.views.WaveSideBarView;

//sidebar list view event listener
class SideBarLetterListener implements WaveSideBarView.OnTouchLetterChangeListener {
    final SortPlatformActvity activity;

    SideBarLetterListener(SortPlatformActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterChange(String letter) {
        // Only the first character of the letter string is used. indexOfLetter returns -1 when no
        // item carries that letter.
        int index = activity.indexOfLetter(letter.charAt(0));
        if(index != -1){
            activity.recyclerview.scrollToPosition(index);
            LinearLayoutManager mLayoutManager =
                    (LinearLayoutManager) activity.recyclerview.getLayoutManager();
            // The second scroll puts item index + 1 flush with the top edge, after the plain
            // scroll above.
            mLayoutManager.scrollToPositionWithOffset(index+1,0);
        }else{
            activity.recyclerview.getLayoutManager().scrollToPosition(0);
            LinearLayoutManager mLayoutManager =
                    (LinearLayoutManager) activity.recyclerview.getLayoutManager();
            mLayoutManager.scrollToPositionWithOffset(0, 0);
        }
    }
}
