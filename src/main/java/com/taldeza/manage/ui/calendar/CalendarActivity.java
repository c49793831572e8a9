/*
 * Builds a twelve-page month calendar for the current year, with one CalendarFragment per month in
 * a ViewPager whose tab labels come from the calendarMonth array. At start the page for the
 * current month is selected, and the title bar shows that month's entry from calendarMonthArabic.
 * CalendarPageChangeListener later reads arabicMonthNames at the selected index to keep the title
 * in step with swipes.
 */
package com.taldeza.manage.ui.calendar;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseActivity;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.base.TabPagerAdapter;
import com.taldeza.manage.utils.DateUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 日历页面
 */
public class CalendarActivity extends BaseActivity {

    @Bind(R.id.calendar_viewpager)
    ViewPager indexViewPager;
    @Bind(R.id.title_bar)
    TitleBar titleBar;
    @Bind(R.id.calendar_tab)
    SmartTabLayout smartTabLayout;

    TabPagerAdapter pagerAdapter;
    private List<String> monthNames;
    /**
     * Package-visible so CalendarPageChangeListener can read it; it is indexed by page position,
     * so it needs an entry for each of the twelve pages.
     */
    List<String> arabicMonthNames;
    private int currentPosition = 0;

    List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_calendar;
    }

    @Override
    protected void initViews() {
        monthNames = Arrays.asList(getResources().getStringArray(R.array.calendarMonth));
        arabicMonthNames = Arrays.asList(getResources().getStringArray(R.array.calendarMonthArabic));

        long currentTime = Calendar.getInstance().getTimeInMillis();
        String year = DateUtils.YEAR_FORMAT.format(currentTime);
        String month = DateUtils.MONTH_FORMAT.format(currentTime);

        // Months are passed as unpadded strings "1" to "12", and every page gets the same year
        // string.
        for (int i = 1; i <= 12; i++) {
            Bundle arguments = new Bundle();
            arguments.putString("year", year);
            arguments.putString("month", String.valueOf(i));
            fragments.add(CalendarFragment.newInstance(arguments));
        }
        // When the array holds twelve names, this keeps every month page alive, so fragments are
        // not rebuilt while swiping.
        indexViewPager.setOffscreenPageLimit(monthNames.size());
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, monthNames);
        indexViewPager.setAdapter(pagerAdapter);

        // Turns the formatted month into a zero-based page index: "3" or "03" both give 2.
        currentPosition = Integer.parseInt(month) - 1;

        smartTabLayout.setTabColors(currentPosition, R.color.white, R.color.color_50);
        smartTabLayout.setViewPager(indexViewPager);
        indexViewPager.setCurrentItem(currentPosition);

        TextView rightTextView = (TextView) titleBar.addAction(new CalendarYearAction(this, year + "年"));
        rightTextView.setTextColor(Color.WHITE);
        titleBar.setTitle(arabicMonthNames.get(currentPosition));
    }

    @Override
    protected void initData() {
        smartTabLayout.setOnPageChangeListener(new CalendarPageChangeListener(this));
    }

}
