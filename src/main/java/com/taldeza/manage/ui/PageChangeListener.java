/*
 * Keeps the home page tab strip in step with its ViewPager: selecting a page selects the tab at
 * the same index. Scroll progress and state changes are ignored. TabSelectListener covers the
 * opposite direction.
 */
package com.taldeza.manage.ui;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final PersonHomePageActivity activity;

    PageChangeListener(PersonHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.tabLayout.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
