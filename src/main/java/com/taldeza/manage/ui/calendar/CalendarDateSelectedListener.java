/*
 * Handles a tap on a calendar date by refreshing the date grid and, for some positions, inserting
 * the fragment's detached list layout into the grid.
 */
package com.taldeza.manage.ui.calendar;

import android.view.View;

import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.BaseCalendarItemModel;
import com.taldeza.manage.views.CalendarView;

class CalendarDateSelectedListener implements CalendarView.OnDateSelectedListener {

  final CalendarFragment fragment;

  CalendarDateSelectedListener(CalendarFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDateSelected(View v, BaseCalendarItemModel model, String date, ViewHolder viewHolder, BaseRecyclerAdapter<BaseCalendarItemModel> adapter) {
    int i = viewHolder.getAdapterPosition();
    // Positions divisible by 15 insert rootView2 at the start of the next row of seven. Position
    // 15 gives (15/7+1)*7 = 21, and position 0 gives 7. All other positions only refresh.
    if (i % 15 == 0) {
      adapter.notifyDataSetChanged();
      adapter.insertView(fragment.rootView2, (((i / 7) + 1) * 7));
    } else {
      adapter.notifyDataSetChanged();
    }

  }
}
