package com.taldeza.manage.views;

import android.view.View;

import com.taldeza.manage.bean.BaseCalendarItemModel;
import com.taldeza.manage.base.adapter.ViewHolder;

class CalendarItemClickListener implements View.OnClickListener {
    final CalendarAdapter adapter;
    final BaseCalendarItemModel model;
    final int position;
    final ViewHolder viewHolder;


    CalendarItemClickListener(CalendarAdapter adapter, BaseCalendarItemModel model, int position, ViewHolder viewHolder) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // Clicks on days from adjacent months are ignored.
        if (model.isCurrentMonth()) {
            // selectedTime is looked up by adapter position, so timeList must stay index-aligned
            // with the items.
            adapter.calendarView.selectedTime = adapter.calendarView.timeList.get(position);
            adapter.c(position);
            if (adapter.calendarView.onItemClickListener != null) {
                adapter.calendarView.onItemClickListener.onItemClick(v, model, adapter.calendarView.selectedTime, viewHolder, adapter.calendarView.calendarData);
            }
        }
    }
}
