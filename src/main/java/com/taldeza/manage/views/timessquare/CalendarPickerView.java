/*
 * Shows a scrolling list with one grid per calendar month, highlighting chosen days and adding a
 * caption under each month. init rebuilds the month list from a date range, clears the selection
 * and returns a FluentInitializer. build must be called last, since it refreshes the adapter and
 * scrolls to the first or last month according to pageType. MonthAdapter reads the shared months,
 * selectedDays and monthTags every time a month row is drawn.
 */
package com.taldeza.manage.views.timessquare;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 按月排列的日历列表：每月一个日期表，选中的日期高亮，月下方显示该月的说明文字
 */
public class CalendarPickerView extends ListView {

    private static final int SELECTED_COLOR = 0xFF5B99EE;
    /**
     * Stored selections and drawn cells both go through this pattern, so a selection matches by
     * calendar day and ignores the time of day.
     */
    private static final SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public enum SelectionMode {
        MULTIPLE
    }

    /**
     * Each entry is a Calendar on day 1 of a month, in ascending order; its list position equals
     * its adapter position.
     */
    private final List<Calendar> months = new ArrayList<>();
    private final Set<String> selectedDays = new HashSet<>();
    private List<String> monthTags = new ArrayList<>();
    private List<?> decorators;
    private SelectionMode selectionMode;
    /** "0" 为往前的半年，停在最后一个月；"1" 为往后的半年，停在第一个月 */
    private String pageType;
    private final MonthAdapter adapter = new MonthAdapter();

    public CalendarPickerView(Context context) {
        this(context, null);
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setAdapter(adapter);
    }

    public void setDecorators(List<?> decorators) {
        this.decorators = decorators;
    }

    /** 显示从 minDate 所在月到 maxDate 所在月，tags 依次为各月的说明 */
    public FluentInitializer init(Date minDate, Date maxDate, List<String> tags, String type) {
        // Every init starts over, so dates chosen under an earlier init are dropped even when the
        // range is the same.
        months.clear();
        selectedDays.clear();
        monthTags = tags;
        pageType = type;
        Calendar month = Calendar.getInstance();
        month.setTime(minDate);
        // getView relies on each stored month sitting on day 1 to work out how many blank cells
        // lead the first row.
        month.set(Calendar.DAY_OF_MONTH, 1);
        Calendar last = Calendar.getInstance();
        last.setTime(maxDate);
        // Months are compared as year*12+month, so the day of month doesn't matter. A minDate in
        // November and a maxDate in the following January give three months, and a maxDate whose
        // month comes before minDate's gives none.
        while (month.get(Calendar.YEAR) * 12 + month.get(Calendar.MONTH) <= last.get(Calendar.YEAR) * 12 + last.get(Calendar.MONTH)) {
            months.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        return new FluentInitializer();
    }

    public class FluentInitializer {

        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            return this;
        }

        public FluentInitializer withSelectedDates(Collection<Date> dates) {
            for (Date date : dates) {
                selectedDays.add(DAY_FORMAT.format(date));
            }
            return this;
        }

        public void build() {
            adapter.notifyDataSetChanged();
            // A pageType of "0" scrolls to the last month; any other value, null included, scrolls
            // to the first.
            setSelection("0".equals(pageType) ? months.size() - 1 : 0);
        }
    }

    class MonthAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Object getItem(int position) {
            return months.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            // Cloned because the loops below advance it; changing the stored month itself would
            // break later redraws.
            Calendar day = (Calendar) months.get(position).clone();
            LinearLayout monthView = new LinearLayout(context);
            monthView.setOrientation(LinearLayout.VERTICAL);
            TextView title = newCell(context, day.get(Calendar.YEAR) + "年" + (day.get(Calendar.MONTH) + 1) + "月");
            monthView.addView(title);
            LinearLayout week = new LinearLayout(context);
            for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
                week.addView(newCell(context, name), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            monthView.addView(week);
            int month = day.get(Calendar.MONTH);
            // 第一行前面空出1号之前的星期
            day.add(Calendar.DAY_OF_MONTH, 1 - day.get(Calendar.DAY_OF_WEEK));
            // A row is drawn while its start lies before the month or inside it. A 31-day month
            // that starts on a Wednesday fills 3+31=34 cells, which makes 5 rows with one trailing
            // blank.
            while (day.get(Calendar.MONTH) == month || day.before(months.get(position))) {
                LinearLayout row = new LinearLayout(context);
                for (int i = 0; i < 7; i++) {
                    boolean inMonth = day.get(Calendar.MONTH) == month;
                    TextView cell = newCell(context, inMonth ? String.valueOf(day.get(Calendar.DAY_OF_MONTH)) : "");
                    // Cells outside the month stay blank and are never highlighted.
                    if (inMonth && selectedDays.contains(DAY_FORMAT.format(day.getTime()))) {
                        cell.setBackgroundColor(SELECTED_COLOR);
                        cell.setTextColor(Color.WHITE);
                    }
                    row.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                    day.add(Calendar.DAY_OF_MONTH, 1);
                }
                monthView.addView(row);
            }
            // The tag is trimmed, so a caption made only of spaces counts as absent, and a tag
            // list that is too short leaves the later months without a caption.
            String tag = position < monthTags.size() ? monthTags.get(position).trim() : "";
            if (tag.length() > 0) {
                TextView tagView = new TextView(context);
                tagView.setText(tag);
                monthView.addView(tagView);
            }
            return monthView;
        }

        private TextView newCell(Context context, String text) {
            TextView cell = new TextView(context);
            cell.setText(text);
            cell.setGravity(Gravity.CENTER);
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            cell.setPadding(0, padding, 0, padding);
            return cell;
        }
    }
}
