/*
 * Shows one month of the calendar, with the year and month read from the arguments set by
 * newInstance. initViews also inflates a separate, unattached layout that holds a RecyclerView.
 * initData fills that list with three placeholder items and registers the date listener that
 * inserts the layout into the calendar grid. initViews must run before initData, because initData
 * uses recyclerView.
 */
package com.taldeza.manage.ui.calendar;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter2;
import com.taldeza.manage.bean.CalendarItemListViewDate;
import com.taldeza.manage.views.CalendarView;

import java.util.ArrayList;
import java.util.List;

public class CalendarFragment extends BaseFragment {

    @Bind(R.id.calendar_view)
    CalendarView calendar_view;


    private String year;
    private String month;


    RecyclerView recyclerView;
    private List<CalendarItemListViewDate> dates = new ArrayList<>();
    private BaseRecyclerAdapter2<CalendarItemListViewDate> adapter;
    private Bundle arguments;
    /**
     * Inflated with no parent, so it appears only after CalendarDateSelectedListener inserts it
     * into the calendar's adapter.
     */
    View rootView2;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_calendar;
    }

    public static CalendarFragment newInstance(Bundle arguments) {
        CalendarFragment fragment = new CalendarFragment();
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    protected void initViews() {
        this.arguments = getArguments();
        year = arguments.getString("year");
        month = arguments.getString("month");

        rootView2 = LayoutInflater.from(activity).inflate(R.layout.layout_calendar_view, null, false);
        recyclerView = (RecyclerView) rootView2.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Joins year and month with a dash and no zero padding; year Y with month "3" gives "Y-3".
        calendar_view.setYearMonth(year + "-" + month);
    }

    @Override
    protected void initData() {

        for (int i = 0; i < 3; i++) {
            dates.add(new CalendarItemListViewDate());
        }

        adapter = new CalendarItemAdapter(this, getActivity(), R.layout.item_calendaritem, dates);
        recyclerView.setAdapter(adapter);


        calendar_view.setOnDateSelectedListener(new CalendarDateSelectedListener(this));

    }
}
