/*
 * Writes a date picked in a DatePickerDialog into one TextView of AddNewNotRegularActivity as
 * year-month-day text and recolors it.
 */
package com.taldeza.manage.ui.accountbook;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.taldeza.manage.R;

class NotRegularDatePickerListener implements DatePickerDialog.OnDateSetListener {
    final AddNewNotRegularActivity activity;
    final TextView dateView;

    /**
     * dateView is fixed at construction, so each listener serves exactly one field.
     */
    NotRegularDatePickerListener(AddNewNotRegularActivity hostActivity, TextView textView) {
        activity = hostActivity;
        dateView = textView;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // month is zero-based
        String s = String.valueOf(new StringBuilder()
                .append(String.valueOf(year)).append("-").append(String.valueOf(1 + month)).append("-").append(String.valueOf(dayOfMonth)));
        // Parts are not zero-padded: month index 8 with day 9 ends in "-9-9".
        dateView.setText(s);
        // b7 is the same color the repay option listeners give a chosen value.
        dateView.setTextColor(activity.getResources().getColor(R.color.b7));
    }
}
