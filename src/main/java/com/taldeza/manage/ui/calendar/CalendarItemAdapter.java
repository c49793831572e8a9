/*
 * Supplies rows for the list inside the fragment's inserted layout. convert binds nothing, so each
 * placeholder item shows item_calendaritem exactly as inflated.
 */
package com.taldeza.manage.ui.calendar;

import android.content.Context;

import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter2;
import com.taldeza.manage.bean.CalendarItemListViewDate;

import java.util.List;

class CalendarItemAdapter extends BaseRecyclerAdapter2<CalendarItemListViewDate> {

  final CalendarFragment fragment;

  CalendarItemAdapter(CalendarFragment fragment, Context context, int layoutId, List datas) {
    super(context, layoutId, datas);
    this.fragment = fragment;
  }

  @Override
  public void convert(ViewHolder holder, CalendarItemListViewDate modelDate) {

  }
}
