/*
 * Moves the home page ViewPager to the tapped tab's index, and reselecting a tab does nothing;
 * PageChangeListener keeps them in step the other way.
 */
package com.taldeza.manage.ui;

import com.flyco.tablayout.listener.OnTabSelectListener;

class TabSelectListener implements OnTabSelectListener {
    final PersonHomePageActivity activity;

    TabSelectListener(PersonHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        activity.viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
