/*
 * Handles a tap on a calendar cell. It stores the tapped day's date string in CalendarView,
 * rebinds that cell so CalendarAdapter paints the selection, and then reports the choice to
 * CalendarView's listener, if one is set.
 */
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
        // Days outside the shown month ignore taps.
        if (model.isCurrentMonth()) {
            // date is looked up by adapter position, so dateStrings must stay index-aligned
            // with the items.
            adapter.calendarView.date = adapter.calendarView.dateStrings.get(position);
            // Rebinds only the tapped cell, which now matches calendarView.date and gets the
            // selected colour.
            adapter.notifyItemChanged(position);
            // The listener is optional; the selection is still stored when it is absent.
            if (adapter.calendarView.listener != null) {
                adapter.calendarView.listener.onDateSelected(v, model, adapter.calendarView.date, viewHolder, adapter.calendarView.adapter);
            }
        }
    }
}
