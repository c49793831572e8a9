/*
 * Builds month calendar grids and converts between date strings, calendars and counts of days or
 * months. All parsing and key formatting share the static SimpleDateFormat fields.
 * initScreenMetrics must fill the static screen metrics before dpToPx is used, because density
 * otherwise stays 0 and every conversion returns 0.
 */
package com.taldeza.manage.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.taldeza.manage.bean.BaseCalendarItemModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TreeMap;

/**
 * 日期工具类
 *
 */
public class DateUtils {

    private static final int DAYS_IN_WEEK = 7;
    private static final int MAX_WEEK_ROWS = 6;
    public static int screenWidth;
    public static int screenHeight;
    public static float density;

    public static final long MILLIS_PER_DAY = 86400_000;
    public static final SimpleDateFormat YEAR_FORMAT = new SimpleDateFormat("yyyy");
    public static final SimpleDateFormat MONTH_FORMAT = new SimpleDateFormat("MM");
    public static final SimpleDateFormat YEAR_MONTH_FORMAT = new SimpleDateFormat("yyyy-MM");
    public static final SimpleDateFormat WEEKDAY_FORMAT = new SimpleDateFormat("EEE", Locale.ENGLISH);
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    private DateUtils() {
    }

    public static void initScreenMetrics(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        DateUtils.screenWidth = dm.widthPixels;
        DateUtils.screenHeight = dm.heightPixels;
        DateUtils.density = dm.density;
    }

    public static int dpToPx(int dp) {
        // Truncates toward zero: 5 dp at density 2.625 is 13.125, which is returned as 13.
        return (int) (dp * density);
    }

    /**
     * 生成月份日历数据
     *
     * @param year 月份字符串(yyyy-MM)
     * @return TreeMap
     */
    public static <T extends BaseCalendarItemModel> TreeMap<String, T> buildMonthCalendarMap(String
                                                                                                     year,
                                                                                             Class<T> clz) {
        Calendar now = Calendar.getInstance();
        Calendar firstDay = Calendar.getInstance();
        now.setFirstDayOfWeek(Calendar.SUNDAY);
        firstDay.setFirstDayOfWeek(Calendar.SUNDAY);
        long time = 0;
        try {
            // year must be "yyyy-MM"; if parsing fails, time stays 0 and the grid is built for the
            // month that contains time 0 in the local time zone.
            time = YEAR_MONTH_FORMAT.parse(year).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        firstDay.setTimeInMillis(time);
        firstDay.set(Calendar.DAY_OF_MONTH, 1);
        firstDay.set(Calendar.HOUR_OF_DAY, 0);
        firstDay.set(Calendar.MINUTE, 0);
        firstDay.set(Calendar.SECOND, 0);
        Calendar firstDateOfMonth = (Calendar) firstDay.clone();
        // 一个月第一天的Calendar
        firstDay.add(Calendar.DAY_OF_MONTH, -(firstDay.get(Calendar.DAY_OF_WEEK) - 1));
        Calendar lastDay = (Calendar) firstDay.clone(); // 最后一天
        lastDay.add(Calendar.DATE, DAYS_IN_WEEK * MAX_WEEK_ROWS - 1);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(firstDay.getTimeInMillis());
        TreeMap<String, T> monthCalendarMap = new TreeMap<>();
        // lastDay is the start plus 41 days; if it falls on day 7 or later of its month, the sixth
        // row would hold only next-month days, so 5 rows are used. August 2015 starts on a
        // Saturday: start July 26, lastDay September 5, so 6 rows (42 cells). February 2015 starts
        // on a Sunday: lastDay March 14, so 5 rows.
        int rows = lastDay.get(Calendar.DATE) >= DAYS_IN_WEEK ? MAX_WEEK_ROWS - 1 : MAX_WEEK_ROWS;
        for (int i = 0; i < rows * DAYS_IN_WEEK; i++) {
            T calendarModel = null;
            try {
                // clz needs an accessible no-argument constructor; if instantiation fails the
                // model stays null, and the next use throws NullPointerException.
                calendarModel = clz.newInstance(); // 初始化
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // 是否属于当月
            calendarModel.setCurrentMonth(isSameMonth(calendar, firstDateOfMonth));
            calendarModel.setToday(isSameDay(calendar.getTimeInMillis(), now.getTimeInMillis()));// 当天标识
            calendarModel.setTimeMill(calendar.getTimeInMillis());
            // Only Sunday (1) and Saturday (7) are flagged.
            calendarModel.setHoliday(1 == calendar.get(Calendar.DAY_OF_WEEK) || 7 == calendar.get
                    (Calendar.DAY_OF_WEEK));// 节假日标识
            calendarModel.setDayNumber(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));// 号码
            calendar.add(Calendar.DATE, 1); // 天数增加
            // Keys are "yyyy-MM-dd", so the TreeMap iterates cells in date order; the calendar has
            // already moved to the next day, but the key uses the model's saved time.
            monthCalendarMap.put(DATE_FORMAT.format(calendarModel.getTimeMill()), calendarModel);
        }
        return monthCalendarMap;
    }


    public static Calendar parseYearToCalendar(String year) {
        Calendar calendar = Calendar.getInstance();
        try {
            // A bare year such as "2020" parses to January 1 of that year at midnight; on failure
            // the calendar keeps the current time.
            calendar.setTimeInMillis(YEAR_FORMAT.parse(year).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    public static Calendar parseMonthToCalendar(String month) {
        Calendar calendar = Calendar.getInstance();
        try {
            // Only the month is parsed, so the year is 1970: "03" gives March 1, 1970.
            calendar.setTimeInMillis(MONTH_FORMAT.parse(month).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    public static Calendar parseYearMonthToCalendar(String monthString) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTimeInMillis(YEAR_MONTH_FORMAT.parse(monthString).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    public static Calendar parseDateToCalendar(String dateString) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTimeInMillis(DATE_FORMAT.parse(dateString).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    public static boolean isSameDay(long time, long otherTime) {
        // Compares the calendar day in the default time zone, so two instants a minute apart
        // across midnight differ.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        return simpleDateFormat.format(time).equals(simpleDateFormat.format(otherTime));
    }

    public static boolean isSameMonth(Calendar calendar, Calendar otherCalendar) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-yyyy");
        return simpleDateFormat.format(calendar.getTime()).equals(simpleDateFormat.format(otherCalendar.getTime()));
    }

    public static int daysBetween(long smallDate, long bigDate) {
        // Rounds to the nearest whole day, so 36 hours gives 2 and 11 hours gives 0; a negative
        // span gives a negative count.
        return Math.round((bigDate - smallDate) * 1.0f / MILLIS_PER_DAY);
    }

    public static int monthsBetween(String smallDate, String bigDate) {
        Calendar smallCalendar = parseDateToCalendar(smallDate);
        Calendar bigCalendar = parseDateToCalendar(bigDate);
        // Counts month boundaries only and ignores the day: "2020-01-31" to "2020-02-01" gives 1,
        // and "2019-12-15" to "2020-03-01" gives 3.
        return (bigCalendar.get(Calendar.YEAR) - smallCalendar.get(Calendar.YEAR)) * 12 +
                bigCalendar.get(Calendar.MONTH) - smallCalendar.get(Calendar.MONTH);
    }


}
