/*
 * Handles one forward page of the calendar. On success it walks the six months of the current
 * page, collects each month's descriptions from the response items into the activity's
 * highlightTags, highlights that month range and advances forwardPage. Page n covers months n*6
 * through n*6+5, counted from the current month. On a non-success state or an I/O error the page
 * counter stays put, so the next load-more asks for the same page again.
 */
package com.taldeza.manage.ui.myacount;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class CalendarForwardPageCallback implements HttpCallback {
    private final CalendarActivity activity;

    CalendarForwardPageCallback(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        JSONObject parse = JSON.parseObject(json);
        // Load-more is ended before the state check, so the spinner stops on both success and
        // failure.
        activity.refreshLayout.endLoadingMore();
        if ("0".equals(parse.getString("state"))) {
            JSONArray array = JSON.parseArray(parse.getString("data"));
            Calendar begin = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            Date currentDate = new Date();
            begin.setTime(currentDate);
            end.setTime(currentDate);
            // 每页 6 个月，按 forwardPage 计算本页的起止月份
            begin.add(Calendar.MONTH, activity.forwardPage * 6);
            end.add(Calendar.MONTH, (activity.forwardPage + 1) * 6 - 1);
            Calendar rundate = Calendar.getInstance();
            rundate.setTime(begin.getTime());
            int monthIndex = 0;
            int endMonth = end.get(Calendar.MONTH);
            int endYear = end.get(Calendar.YEAR);

            // Stops after the end month. Example: the current month is November and the page is 0,
            // so the end is April of the next year and endMonth is 3. November and December pass
            // on the year test, January to April pass on the month test, and May fails both, so
            // six months are visited.
            while ((rundate.get(Calendar.MONTH) <= endMonth || rundate.get(Calendar.YEAR) < endYear)
                    && rundate.get(Calendar.YEAR) < endYear + 1) {
                Date d = rundate.getTime();
                SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
                SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                String dateStr = monthFormat.format(d);
                String descriptionstr = "";
                for (int i = 0; i < array.size(); i++) {
                    JSONObject itemJSONObj = array.getJSONObject(i);
                    String year_month = "" + itemJSONObj.get("year_month");
                    String description = "" + itemJSONObj.get("description");
                    // time_stamp is in seconds; multiplying by 1000 gives the milliseconds that
                    // Date expects.
                    Date datetimepie = new Date(Long.parseLong(itemJSONObj.get("time_stamp").toString()) * 1000);
                    // Only the first month's pass adds dates, so each item is added to
                    // selectedDates once per page rather than once per month.
                    if (monthIndex == 0) {
                        activity.selectedDates.add(datetimepie);
                    }
                    if (dateStr.equals(year_month)) {
                        // Each matching item adds a line break, the day in yyyy-MM-dd form, a
                        // comma and its description.
                        descriptionstr += "\n" + dayFormat.format(datetimepie) + "," + description;
                    }
                }
                // Puts at most six descriptions at the front, one per month, in month order. A month
                // with no items adds an empty string.
                if (monthIndex < 6) {
                    activity.highlightTags.add(monthIndex, descriptionstr);
                }
                monthIndex++;
                rundate.add(Calendar.MONTH, 1);
            }
            activity.highlightRangeOne(begin.getTime(), end.getTime());
            // Advanced only after a page succeeds.
            activity.forwardPage++;
        } else {
            activity.showToast(parse.getString("msg"));
        }
    }

    @Override
    public void onError(IOException e) {
        activity.refreshLayout.endLoadingMore();
    }
}
