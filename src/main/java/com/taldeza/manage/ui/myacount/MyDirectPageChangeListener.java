/*
 * Keeps MyDirectActivity's segment control in step with its view pager by making each selected
 * page's index the selected segment. MyDirectSegmentListener handles the opposite direction.
 */
package com.taldeza.manage.ui.myacount;

import android.support.v4.view.ViewPager;

class MyDirectPageChangeListener implements ViewPager.OnPageChangeListener {
    final MyDirectActivity activity;

    MyDirectPageChangeListener(MyDirectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.myDirectControl.setSelectedIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
