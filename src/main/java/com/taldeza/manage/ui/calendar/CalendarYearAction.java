/*
 * Title bar action whose label is the year text given by the activity, such as the year followed
 * by 年; clicking it does nothing.
 */
package com.taldeza.manage.ui.calendar;

import android.view.View;

import com.taldeza.manage.utils.TitleBar;

class CalendarYearAction extends TitleBar.TitleBarAction2 {

  final CalendarActivity activity;

  CalendarYearAction(CalendarActivity activity, String year$) {
    super(year$);
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {

  }
}
