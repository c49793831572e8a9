/*
 * Shows a repayment calendar that loads its data in six-month windows measured from today.
 * initData installs the pull-to-refresh delegate and loads the current window. loadPreviousPeriod
 * requests the window before it, and the counters forwardPage and backwardPage decide which window
 * each load asks for. Both requests send month-level start and end dates, sign them into a header,
 * and pass the response to their own callback. highlightRangeZero and highlightRangeOne remove
 * duplicates from selectedDates and rebuild the calendar from those dates and highlightTags. They
 * differ only in the string they pass to init.
 */
package com.taldeza.manage.ui.myacount;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.KeyEvent;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;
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

    @Bind(R.id.title_bar) TitleBar mTitle;
    private CalendarPickerView calendarView = null;
    BGARefreshLayout refreshLayout;
    /**
     * Both highlight methods pass this list to calendarView.init unchanged.
     */
    List<String> highlightTags = new ArrayList<>();
    /**
     * The highlight methods remove duplicates from this list in place, so removed entries are also
     * gone for any later call.
     */
    List<Date> selectedDates = new ArrayList<>();
    /**
     * Window indices, counted in six-month steps: 0 is the window starting this month, and -1 is
     * the six months before it. Neither load method changes these counters.
     */
    int forwardPage = 0;
    int backwardPage = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_calender;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initViews() {
        mTitle.setTitle("还款日历");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Sets the title bar's Z translation to zero. The SDK check keeps this call off
            // devices older than Lollipop.
            mTitle.setTranslationZ(0);
        }
        calendarView = (CalendarPickerView) findViewById(R.id.calendar_view);
        refreshLayout = (BGARefreshLayout) findView(R.id.refreshLayout);
        // Starts the calendar with no decorators.
        calendarView.setDecorators(Collections.emptyList());
    }

    @Override
    protected void initData() {
        // loadingView serves as the view holder for the refresh header.
        refreshLayout.setRefreshViewHolder(loadingView);
        refreshLayout.setDelegate(new CalendarRefreshListener(this));
        // The first request covers only the current window. Earlier months come from
        // loadPreviousPeriod.
        loadCurrentPeriod();
    }

    void highlightRangeZero(Date startDate, Date endDate) {
        // drop duplicate dates, keeping the first occurrence
        List<Date> highlightedDates = new ArrayList<>();
        Iterator<Date> dateIterator = selectedDates.iterator();
        while (dateIterator.hasNext()) {
            Date selDate = dateIterator.next();
            // contains compares with Date.equals, so two dates that differ by even one millisecond
            // are both kept. For example, [d1, d2, d1] becomes [d1, d2].
            if (highlightedDates.contains(selDate)) {
                dateIterator.remove();
            } else {
                highlightedDates.add(selDate);
            }
        }
        // Rebuilds the picker over the given range in multiple-selection mode and marks every
        // remaining selected date.
        calendarView.init(startDate, endDate, highlightTags, "0")
                .inMode(CalendarPickerView.SelectionMode.MULTIPLE)
                .withSelectedDates(selectedDates).build();
    }

    void highlightRangeOne(Date startDate, Date endDate) {
        // drop duplicate dates, keeping the first occurrence
        List<Date> highlightedDates = new ArrayList<>();
        Iterator<Date> dateIterator = selectedDates.iterator();
        while (dateIterator.hasNext()) {
            Date selDate = dateIterator.next();
            if (highlightedDates.contains(selDate)) {
                dateIterator.remove();
            } else {
                highlightedDates.add(selDate);
            }
        }
        // Identical to highlightRangeZero except that it passes "1" here instead of "0".
        calendarView.init(startDate, endDate, highlightTags, "1")
                .inMode(CalendarPickerView.SelectionMode.MULTIPLE)
                .withSelectedDates(selectedDates).build();
    }

    /**
     * 加载历史日历
     */
    final void loadPreviousPeriod() {
        //获取日期
        Map<String, String> params = new HashMap<>();
        Calendar calendarMax = Calendar.getInstance();
        Calendar calendarMin = Calendar.getInstance();
        Date nowDate = new Date();
        calendarMax.setTime(nowDate);
        calendarMin.setTime(nowDate);
        // The format keeps only year and month, so the day of today never reaches the request.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        // The six months before the forward window: with backwardPage -1 it spans
        // now-6 to now-1 months, e.g. in June: 2015-12 to 2016-05.
        calendarMin.add(Calendar.MONTH, backwardPage * 6);
        // With backwardPage -2 this gives -12 to -7 months, which ends just before the -6 to -1
        // window of page -1.
        calendarMax.add(Calendar.MONTH, (backwardPage + 1) * 6 - 1);
        // Sent as a parameter, so it is covered by the signature built below.
        String current_time = "" + System.currentTimeMillis();
        params.put("app_name", AppConfig.appName);
        params.put("current_time", current_time);
        params.put("startDate", dateFormat.format(calendarMin.getTime()));
        params.put("endDate", dateFormat.format(calendarMax.getTime()));

        Map<String, String> headers = new HashMap<>();
        headers.put("token", AppUtils.buildSignature(params));
        headers.put("tokenlogin", AppConfig.tokenLogin);
        // Passes false for the fourth flag where loadCurrentPeriod passes true, and the response
        // goes to CalendarBackwardPageCallback.
        requestPost("https://api.lending.example/p2plicai/calendar?terminalType=4", params, headers, false, true, new CalendarBackwardPageCallback(this));
    }

    /**
     * 加载当前日历
     */
    final void loadCurrentPeriod() {
        //获取日期
        Map<String, String> params = new HashMap<>();
        Calendar calendarMax = Calendar.getInstance();
        Calendar calendarMin = Calendar.getInstance();
        Date nowDate = new Date();
        calendarMax.setTime(nowDate);
        calendarMin.setTime(nowDate);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        // With forwardPage 0 the window runs from this month to six months ahead. For example, in
        // June 2016 it covers 2016-06 to 2016-12.
        calendarMin.add(Calendar.MONTH, forwardPage * 6);
        calendarMax.add(Calendar.MONTH, (forwardPage + 1) * 6);
        String current_time = "" + System.currentTimeMillis();
        params.put("app_name", AppConfig.appName);
        params.put("current_time", current_time);
        params.put("startDate", dateFormat.format(calendarMin.getTime()));
        params.put("endDate", dateFormat.format(calendarMax.getTime()));

        Map<String, String> headers = new HashMap<>();
        headers.put("token", AppUtils.buildSignature(params));
        headers.put("tokenlogin", AppConfig.tokenLogin);
        // The response goes to CalendarForwardPageCallback.
        requestPost("https://api.lending.example/p2plicai/calendar?terminalType=4", params, headers, true, true, new CalendarForwardPageCallback(this));
    }

    @Override
    public void onDestroy() {
        try {
            // Clears the calendar's drawing cache and child views before the base teardown. Any
            // exception, for example when calendarView was never found, is only logged, so
            // super.onDestroy still runs.
            calendarView.destroyDrawingCache();
            calendarView.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly and consumes the key. All other keys go to the base
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
