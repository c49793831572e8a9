package com.taldeza.manage.ui.myacount;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Loads one six-month calendar page. Each successful load moves backwardPage one step earlier, so
 * the next request covers the previous six months.
 */
class CalendarBackwardPageCallback implements HttpCallback {
    final CalendarActivity activity;

    CalendarBackwardPageCallback(CalendarActivity ctx) {
        activity = ctx;
    }
    @Override
    public void onSuccess(String responseString) {
        JSONObject jsonObject = JSON.parseObject(responseString);
        // The refresh indicator is stopped before the state is checked, so it ends on both success
        // and failure.
        activity.refreshLayout.endRefreshing();
        if("0".equals(jsonObject.getString("state"))) {
            JSONArray jsonArray = JSON.parseArray(jsonObject.getString("data"));
            Calendar calendar = Calendar.getInstance();
            Calendar calendar1 = Calendar.getInstance();
            Date date = new Date();
            calendar.setTime(date);
            calendar1.setTime(date);
            // With backwardPage = -1, the start is 6 months before today and the end is last
            // month.
            calendar1.add(Calendar.MONTH, activity.backwardPage * 6);
            calendar.add(Calendar.MONTH, (1 + activity.backwardPage) * 6 - 1);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(calendar1.getTime());
            int i2 = calendar.get(Calendar.MONTH);
            int i3 = calendar.get(Calendar.YEAR);
            int i = 0;
            // walk month by month from the start of the six-month page to its end
            while((calendar2.get(Calendar.MONTH) <= i2) || (calendar2.get(Calendar.YEAR) < i3)) {
                if(calendar2.get(Calendar.YEAR) >= i3 + 1) {
                    break;
                }
                Date date1 = calendar2.getTime();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                String s = simpleDateFormat.format(date1);
                String s0 = "";
                for(int j = 0; j < jsonArray.size(); j = j + 1) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                    String s1 = "" + jsonObject1.get("year_month");
                    String s2 = "" + jsonObject1.get("description");
                    Object s3 = jsonObject1.get("time_stamp");
                    // time_stamp is in seconds; a missing value throws when toString is called on
                    // null.
                    Date date2 = new Date(Long.parseLong(s3.toString()) * 1000L);
                    // Event dates are collected only on the first month's pass. This avoids adding
                    // every event once per month.
                    if(i == 0) {
                        activity.selectedDates.add(date2);
                    }
                    if(s.equals(s1)) {
                        s0 = s0 + "\n" + simpleDateFormat1.format(date2) + "," + s2;
                    }
                }
                // highlightTags is filled by position; a seventh month, which occurs when the
                // range spans 7 calendar months, is skipped.
                if(i < 6) {
                    activity.highlightTags.add(i, s0);
                }
                i = i + 1;
                calendar2.add(Calendar.MONTH, 1);
            }
            activity.highlightRangeZero(calendar1.getTime(), calendar.getTime());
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
