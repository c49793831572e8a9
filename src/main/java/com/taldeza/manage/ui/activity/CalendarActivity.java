/*
 * Shows a multi-select calendar picker filled with dates from the calendar endpoint, loaded six
 * months at a time. Pull-to-refresh and the first bind call fetchCurrentRange, which requests the
 * months from now plus monthOffset*6 to now plus (monthOffset+1)*6. Pull-up calls fetchPastRange,
 * which uses pageIndex to request an earlier window. Both requests sign their form into a token
 * header and pass the activity to a callback. showPastRange and showFutureRange rebuild the picker
 * from the shared selectedDates and selectedLabels lists, removing duplicate dates first.
 */
package com.taldeza.manage.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.taldeza.manage.R;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.utils.SignUtils;
import com.taldeza.manage.views.timessquare.CalendarPickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CalendarActivity extends BaseSwipeActivity {

    private CalendarPickerView calendarView = null;
    /**
     * Passed to the picker on every rebuild, together with selectedDates.
     */
    List<String> selectedLabels = new ArrayList<>();
    /**
     * Duplicates are removed from this list in place on each rebuild, so it shrinks permanently.
     */
    List<Date> selectedDates = new ArrayList<>();
    BGARefreshLayout refreshLayout;
    /**
     * With the value 0, the current window runs from this month to six months ahead.
     */
    int monthOffset = 0;
    /**
     * With -1, fetchPastRange offsets its two calendars by -7 and -1 months.
     */
    int pageIndex = -1;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_calender);

        calendarView = (CalendarPickerView) findViewById(R.id.calendar_view);
        refreshLayout = (BGARefreshLayout) findView(R.id.refreshLayout);
        // The picker starts with no decorators.
        calendarView.setDecorators(Collections.emptyList());
    }

    @Override
    protected void bindListeners() {
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                fetchCurrentRange();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

                // Every pull-up triggers a past-range request; this delegate never returns false.
                fetchPastRange();

                return true;
            }
        });

        findViewById(R.id.iv_setpwd_market_first_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The first load is the same request a pull-down refresh makes.
        fetchCurrentRange();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bo = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Returning true consumes the back key, so super.onKeyDown does not also handle it.
            bo = true;
        } else {
            bo = super.onKeyDown(keyCode, event);
        }

        return bo;
    }

    private void showPastRange(Date pastFirst, Date pastLast) {

        // drop duplicate dates before handing them to the picker
        List<Date> dates = new ArrayList<>();
        // Keeps the first occurrence of each date and removes later copies, so [d1, d2, d1]
        // becomes [d1, d2]. Date.equals compares exact milliseconds, so two times on the same day
        // both stay.
        Iterator<Date> iterator = selectedDates.iterator();
        while (iterator.hasNext()) {
            Date date = iterator.next();
            if (dates.contains(date)) iterator.remove();
            else dates.add(date);
        }

        // This differs from showFutureRange only in the fourth argument, "0" here versus "1"
        // there.
        calendarView.init(pastFirst, pastLast, selectedLabels, "0")
                .inMode(CalendarPickerView.SelectionMode.MULTIPLE)
                .withSelectedDates(selectedDates)
                .build();
    }

    final void showFutureRange(Date pastFirst, Date pastLast) {

        // drop duplicate dates before handing them to the picker
        List<Date> dates = new ArrayList<>();
        Iterator<Date> iterator = selectedDates.iterator();
        while (iterator.hasNext()) {
            Date date = iterator.next();
            if (dates.contains(date)) iterator.remove();
            else dates.add(date);
        }

        calendarView.init(pastFirst, pastLast, selectedLabels, "1")
                .inMode(CalendarPickerView.SelectionMode.MULTIPLE)
                .withSelectedDates(selectedDates)
                .build();
    }


    final void fetchPastRange() {
        String url = "https://api.invest-portal.example/p2plicai/calendar?terminalType=4";
        Map<String, String> formParams = new HashMap<>();
        Calendar beginCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        Date current = new Date();
        beginCalendar.setTime(current);
        endCalendar.setTime(current);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");

        // endCalendar sets startDate and beginCalendar sets endDate. With pageIndex -1 and current
        // month M, this gives startDate M-7 and endDate M-1, both formatted as yyyy-MM.
        endCalendar.add(Calendar.MONTH, pageIndex * 6 - 1);
        beginCalendar.add(Calendar.MONTH, (pageIndex + 1) * 6 - 1);
        // The timestamp is part of the form, so it is covered by the signature computed below.
        String time = "" + System.currentTimeMillis();
        formParams.put("app_name", AppConfig.appName);
        formParams.put("current_time", time);
        formParams.put("startDate", simpleDateFormat.format(endCalendar.getTime()));
        formParams.put("endDate", simpleDateFormat.format(beginCalendar.getTime()));
        Map<String, String> headerParams = new HashMap<>();
        // The signature is computed after all four form fields are added.
        headerParams.put("token", SignUtils.sign(formParams));
        headerParams.put("tokenlogin", AppConfig.loginToken);
        postRequest(url, formParams, headerParams, false, true, new PastRangeCallback(this));
    }

    /**
     * 获取从当前月向后6个月的数据
     */
    final void fetchCurrentRange() {
        String url = "https://api.invest-portal.example/p2plicai/calendar?terminalType=4";
        Map<String, String> formParams = new HashMap<>();
        Calendar beginCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        Date current = new Date();
        beginCalendar.setTime(current);
        endCalendar.setTime(current);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");

        // With monthOffset 0 and current month M, startDate is M and endDate is M+6, so the seven
        // yyyy-MM months from M through M+6 are covered.
        endCalendar.add(Calendar.MONTH, monthOffset * 6);
        beginCalendar.add(Calendar.MONTH, (monthOffset + 1) * 6);
        String time = "" + System.currentTimeMillis();
        formParams.put("app_name", AppConfig.appName);
        formParams.put("current_time", time);
        formParams.put("startDate", simpleDateFormat.format(endCalendar.getTime()));
        formParams.put("endDate", simpleDateFormat.format(beginCalendar.getTime()));
        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("token", SignUtils.sign(formParams));
        headerParams.put("tokenlogin", AppConfig.loginToken);

        postRequest(url, formParams, headerParams, true, true, new CurrentRangeCallback(this));
    }

    @Override
    public void onDestroy() {
        // The cleanup is wrapped so that any exception from it, for example a null calendarView,
        // is printed and super.onDestroy is still reached.
        try {
            calendarView.destroyDrawingCache();
            calendarView.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
