package com.taldeza.manage.ui.calendar;

import android.support.v4.view.ViewPager;

class CalendarPageChangeListener implements ViewPager.f {

  final CalendarActivity activity;

  CalendarPageChangeListener(CalendarActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(int i, float v, int i1) {

  }

  @Override
  public void b(int i) {
    activity.titleBar.setTitle(activity.arabicMonthNames.get(i));
  }

  @Override
  public void a(int i) {

  }
}
