/*
 * Keeps the activity's two tab buttons in step with the ViewPager. When page 0 or 1 is selected,
 * that page's button gets the titlebg text colour and a pressed background, and the other button
 * gets grayness1 text and a normal background. The scroll callbacks do nothing.
 */
package com.taldeza.manage.ui.privilege;

import android.support.v4.view.ViewPager;

import com.taldeza.manage.R;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    final SunkPlatformActivity activity;

    TabPageChangeListener(SunkPlatformActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 are handled, so any other page leaves both buttons as they were.
        if (position == 0) {
            this.activity.swingButton.setTextColor(this.activity.getResources().getColorStateList(R.color.titlebg));
            this.activity.finishButton.setTextColor(this.activity.getResources().getColorStateList(R.color.grayness1));
            // swingButton always takes the _left drawables, so its shape stays the same in either
            // state.
            this.activity.swingButton.setBackgroundResource(R.drawable.home_bg_pressed_left);
            this.activity.finishButton.setBackgroundResource(R.drawable.home_bg_normal);
        } else if (position == 1) {
            this.activity.finishButton.setTextColor(this.activity.getResources().getColorStateList(R.color.titlebg));
            this.activity.swingButton.setTextColor(this.activity.getResources().getColorStateList(R.color.grayness1));
            this.activity.swingButton.setBackgroundResource(R.drawable.home_bg_normal_left);
            this.activity.finishButton.setBackgroundResource(R.drawable.home_bg_pressed);
        }

    }
}
