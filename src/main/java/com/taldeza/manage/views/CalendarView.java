/*
 * Builds a month grid of day cells and shows it in a seven-column RecyclerView. setYearMonth
 * parses a year-month string and has buildMonthModels produce cells starting from the Sunday on or
 * before the first of that month. It marks the cell for the current day as selected and records
 * each cell's formatted date in dateStrings, in grid order. It then stores the models and hands
 * them to a new CalendarAdapter through setupRecyclerView. onMeasure fills the public cellWidth
 * and cellHeight fields before the normal measure pass, and the date-selection listener is only
 * stored here.
 */
package com.taldeza.manage.views;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.BaseCalendarItemModel;
import com.taldeza.manage.utils.DateUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.ScreenUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarView extends FrameLayout {

    /**
     * Column count, used both for cellWidth in onMeasure and as the GridLayoutManager span.
     */
    private final int daysPerWeek = 7;

    /**
     * 单元格宽高px
     */
    public int cellWidth = 0, cellHeight = 0;
    protected RecyclerView recyclerView;
    protected BaseRecyclerAdapter<BaseCalendarItemModel> adapter;
    /**
     * Formatted date of every grid cell, in display order, including days from the neighbouring
     * months; cleared and refilled on each setYearMonth.
     */
    protected List<String> dateStrings = new ArrayList<>();
    /**
     * Captured once in the constructor and used as the "today" reference in buildMonthModels, so a
     * view kept alive past midnight still flags the day it was created.
     */
    Calendar calendar;
    OnDateSelectedListener listener;
    String date;

    public CalendarView(final Context context) {
        super(context);
        calendar = Calendar.getInstance();
    }

    public CalendarView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        calendar = Calendar.getInstance();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        cellWidth = MeasureSpec.getSize(widthMeasureSpec) / daysPerWeek;
        // Height ignores the measure spec: screen height minus a scaled 128 and the status bar,
        // split over five rows. For example, a 1920 px screen, 256 px for the scaled value and a
        // 72 px status bar give (1920 - 256 - 72) / 5 = 318 px.
        cellHeight = (int) (ScreenUtil.getScreenHeight(getContext()) - ScreenUtil.scaleWidthFloat(getContext(), 128.0F) - AppUtils.getStatusBarHeight(getContext())) / 5;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setYearMonth(String date) {
        // Current time at the call, so a cell is marked SELECTED only when the shown month's grid
        // contains today.
        long dateMill = Calendar.getInstance().getTimeInMillis();
        dateStrings.clear();
        List<BaseCalendarItemModel> datas = buildMonthModels(date);
        for (BaseCalendarItemModel mode : datas) {
            if (DateUtils.isSameDay(mode.getTimeMill(), dateMill)) {
                mode.setStatus(BaseCalendarItemModel.Status.SELECTED);
            }
            dateStrings.add(mode.getTime());
        }
        // The field must be set before setupRecyclerView, which builds the adapter from it.
        this.models = datas;
        setupRecyclerView();
    }

    private List<BaseCalendarItemModel> models;

    protected void setupRecyclerView() {
        // Inflate only on the first call; later calls keep the same RecyclerView and only swap in
        // a new adapter.
        if (recyclerView == null) {
            final View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_calendar_view, this, true);
            recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), daysPerWeek));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
        // A fresh adapter is created on every setYearMonth rather than updating the old one's
        // data.
        adapter = new CalendarAdapter(this, getContext(), R.layout.item_calendar, models);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 通过日期，构建日历模型
     */
    private List<BaseCalendarItemModel> buildMonthModels(String date) {
        // Only tempCalendar and the today reference get Sunday as first day of week; the grid
        // start is computed by hand below.
        Calendar tempCalendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        tempCalendar.setFirstDayOfWeek(Calendar.SUNDAY);
        long timeMill = 0;
        try {
            // If parsing fails, timeMill stays 0 and the grid is built for the month containing
            // epoch time 0 in the default time zone.
            timeMill = DateUtils.YEAR_MONTH_FORMAT.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tempCalendar.setTimeInMillis(timeMill);
        // Move to the first of the month at midnight; monthCalendar below keeps this value to test
        // which cells belong to the month.
        tempCalendar.set(Calendar.DAY_OF_MONTH, 1);
        tempCalendar.set(Calendar.HOUR_OF_DAY, 0);
        tempCalendar.set(Calendar.MINUTE, 0);
        tempCalendar.set(Calendar.SECOND, 0);

        Calendar monthCalendar = (Calendar) tempCalendar.clone();
        int day_of_week = tempCalendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so subtracting day_of_week - 1 lands
        // on the Sunday on or before the first. Example: a first that falls on Wednesday (4) moves
        // back 3 days.
        tempCalendar.add(Calendar.DAY_OF_WEEK, -(day_of_week - 1));

        Calendar cellCalendar = Calendar.getInstance();
        cellCalendar.setTimeInMillis(tempCalendar.getTimeInMillis());

        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTimeInMillis(timeMill);
        // Length of the requested month, used to detect the row that holds its last day.
        int daysOfMonth = dateCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        boolean isFinalMonth = false;

        List<BaseCalendarItemModel> models = new ArrayList<>();
        // At most six rows of seven cells (42). The outer condition is checked only between rows,
        // so the row containing the last day is always completed with next-month days.
        for (int i = 0; i < 6 && !isFinalMonth; i++) {
            for (int j = 0; j < daysPerWeek; j++) {
                BaseCalendarItemModel model = new BaseCalendarItemModel();
                model.setCurrentMonth(DateUtils.isSameMonth(cellCalendar,monthCalendar ));
                model.setToday(DateUtils.isSameDay(cellCalendar.getTimeInMillis(), calendar.getTimeInMillis()));
                model.setTimeMill(cellCalendar.getTimeInMillis());
                // Saturday and Sunday cells are flagged as holidays.
                model.setHoliday(Calendar.SUNDAY == cellCalendar.get(Calendar.DAY_OF_WEEK) || Calendar.SATURDAY == cellCalendar.get(Calendar.DAY_OF_WEEK));
                model.setDayNumber(String.valueOf(cellCalendar.get(Calendar.DAY_OF_MONTH)));
                model.setTime(DateUtils.DATE_FORMAT.format(model.getTimeMill()));
                // The i > 1 guard keeps previous-month days in the first two rows from ending the
                // grid early. For example, a 30-day month whose first row starts on the previous
                // month's 30th would otherwise stop after one row. A 28-day month starting on
                // Sunday ends after 4 rows; a 31-day month starting on Saturday needs all 6.
                isFinalMonth = isFinalMonth || (i > 1 && cellCalendar.get(Calendar.DATE) == daysOfMonth);
                cellCalendar.add(Calendar.DATE, 1);
                models.add(model);
            }
        }
        return models;
    }

    /**
     * Signature for the callback stored by setOnDateSelectedListener; this class only keeps the
     * reference.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(View view, BaseCalendarItemModel bean, String date, ViewHolder viewHodler, final BaseRecyclerAdapter<BaseCalendarItemModel> adapter);
    }
}
