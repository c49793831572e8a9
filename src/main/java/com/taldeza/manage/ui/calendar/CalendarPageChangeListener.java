/*
 * Keeps the activity's title bar on the selected month: onPageSelected sets the title to
 * arabicMonthNames at the page index, and the other two callbacks do nothing.
 */
package com.taldeza.manage.ui.calendar;

import android.support.v4.view.ViewPager;

class CalendarPageChangeListener implements ViewPager.OnPageChangeListener {

  final CalendarActivity activity;

  CalendarPageChangeListener(CalendarActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int i, float v, int i1) {

  }

  @Override
  public void onPageSelected(int i) {
    activity.titleBar.setTitle(activity.arabicMonthNames.get(i));
  }

  @Override
  public void onPageScrollStateChanged(int i) {

  }
}
