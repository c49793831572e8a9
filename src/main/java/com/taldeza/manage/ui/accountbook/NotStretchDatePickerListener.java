/*
 * Writes a date picked in a DatePickerDialog into one TextView of AddNewNotStretchActivity as
 * year-month-day text and recolors it.
 */
package com.taldeza.manage.ui.accountbook;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.taldeza.manage.R;

class NotStretchDatePickerListener implements DatePickerDialog.OnDateSetListener {
    final AddNewNotStretchActivity activity;
    final TextView dateView;

    NotStretchDatePickerListener(AddNewNotStretchActivity hostActivity, TextView textView) {
        activity = hostActivity;
        // dateView is fixed at construction, so one listener instance belongs to one field.
        dateView = textView;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // month is zero-based
        String s = String.valueOf(new StringBuilder()
                .append(String.valueOf(year)).append("-").append(String.valueOf(1 + month)).append("-").append(String.valueOf(dayOfMonth)));
        // Month and day are not zero-padded, so month index 0 with day 3 ends in "-1-3".
        dateView.setText(s);
        dateView.setTextColor(activity.getResources().getColor(R.color.b7));
    }
}
