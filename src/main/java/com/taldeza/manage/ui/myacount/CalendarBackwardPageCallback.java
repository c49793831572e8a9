/*
 * Handles the response for one older six-month page of calendar events. On success it ends the
 * refresh, builds one tag string per month of the page, records every event date as selected and
 * highlights the page's range. It then moves the page counter one step further back, so the next
 * pull loads the six months before this page. A failing state shows the server's msg, and a
 * network error only ends the refresh.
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

class CalendarBackwardPageCallback implements HttpCallback {
    final CalendarActivity activity;

    CalendarBackwardPageCallback(CalendarActivity ctx) {
        activity = ctx;
    }
    @Override
    public void onSuccess(String responseString) {
        JSONObject jsonObject = JSON.parseObject(responseString);
        activity.refreshLayout.endRefreshing();
        // A state of "0" marks success here; any other state shows the msg text instead.
        if("0".equals(jsonObject.getString("state"))) {
            JSONArray jsonArray = JSON.parseArray(jsonObject.getString("data"));
            Calendar endCalendar = Calendar.getInstance();
            Calendar startCalendar = Calendar.getInstance();
            Date date = new Date();
            endCalendar.setTime(date);
            startCalendar.setTime(date);
            // With backwardPage = -1, the start is 6 months before today and the end is last
            // month.
            startCalendar.add(Calendar.MONTH, activity.backwardPage * 6);
            // For backwardPage = -2 this gives a start of today minus 12 months and an end of
            // today minus 7 months, so each page ends one month before the previous page starts.
            endCalendar.add(Calendar.MONTH, (1 + activity.backwardPage) * 6 - 1);
            Calendar monthCalendar = Calendar.getInstance();
            monthCalendar.setTime(startCalendar.getTime());
            int endMonth = endCalendar.get(Calendar.MONTH);
            int endYear = endCalendar.get(Calendar.YEAR);
            int i = 0;
            // walk month by month from the start of the six-month page to its end
            while((monthCalendar.get(Calendar.MONTH) <= endMonth) || (monthCalendar.get(Calendar.YEAR) < endYear)) {
                // Calendar months run 0 to 11, so after the walk passes endYear the month test
                // alone could hold again. Example: a start in month 10 of year Y-1 and an end in
                // month 3 of Y visit 10 and 11, then 0 to 3, and stop.
                if(monthCalendar.get(Calendar.YEAR) >= endYear + 1) {
                    break;
                }
                Date monthDate = monthCalendar.getTime();
                SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
                SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                String month = monthFormat.format(monthDate);
                String tag = "";
                for(int j = 0; j < jsonArray.size(); j = j + 1) {
                    JSONObject event = jsonArray.getJSONObject(j);
                    String eventMonth = "" + event.get("year_month");
                    String description = "" + event.get("description");
                    Object timeStamp = event.get("time_stamp");
                    // time_stamp is in seconds; multiplying by 1000 gives the milliseconds that
                    // Date expects.
                    Date eventDate = new Date(Long.parseLong(timeStamp.toString()) * 1000L);
                    // Only the first month's pass adds dates, so each event date is added once and
                    // not once per month.
                    if(i == 0) {
                        activity.selectedDates.add(eventDate);
                    }
                    if(month.equals(eventMonth)) {
                        tag = tag + "\n" + dayFormat.format(eventDate) + "," + description;
                    }
                }
                // At most six tags are kept, each inserted at its month's index i.
                if(i < 6) {
                    activity.highlightTags.add(i, tag);
                }
                i = i + 1;
                monthCalendar.add(Calendar.MONTH, 1);
            }
            activity.highlightRangeZero(startCalendar.getTime(), endCalendar.getTime());
            activity.backwardPage = activity.backwardPage - 1;
        } else {
            activity.showToast(jsonObject.getString("msg"));
        }
    }

    @Override
    public void onError(IOException iOException) {
        activity.refreshLayout.endRefreshing();
    }
}
