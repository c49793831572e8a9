package com.taldeza.manage.ui.myacount;

import android.support.v4.view.ViewPager;

class MyDirectPageChangeListener implements ViewPager.OnPageChangeListener {
    final MyDirectActivity activity;

    MyDirectPageChangeListener(MyDirectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Keeps the segment control in step when the page changes by swipe.
        activity.myDirectControl.setSelectedIndex(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
