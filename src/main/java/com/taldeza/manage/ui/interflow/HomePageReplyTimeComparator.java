/*
 * Orders HomePageReplyData newest first by a numeric timestamp. It uses create_time when that is
 * set and dateline otherwise.
 */
package com.taldeza.manage.ui.interflow;

import android.text.TextUtils;

import com.taldeza.manage.bean.HomePageReplyData;

import java.util.Comparator;

class HomePageReplyTimeComparator implements Comparator<HomePageReplyData> {
    final HomePageReplyFragment fragment;


    HomePageReplyTimeComparator(HomePageReplyFragment target) {
        this.fragment = target;
    }

    @Override
    public int compare(HomePageReplyData lhs, HomePageReplyData rhs) {
        return compareByTime(lhs, rhs);
    }

    public int compareByTime(HomePageReplyData lhs, HomePageReplyData rhs) {
        int result = 0;
        try {
            // Status 1 rows are read by create_time and status 2 and 3 rows by dateline, the same
            // fields the adapter shows as the time.
            String lhsText = TextUtils.isEmpty(lhs.getCreate_time()) ? lhs.getDateline() : lhs.getCreate_time();
            String rhsText = TextUtils.isEmpty(rhs.getCreate_time()) ? rhs.getDateline() : rhs.getCreate_time();
            // Equal times return 0. A non-numeric time returns 0.
            long time1 = Long.parseLong(lhsText);
            long time2 = Long.parseLong(rhsText);
            // The order is descending. For example, lhs 100 and rhs 200 give 1, so the later 200
            // sorts first.
            result = time1 < time2 ? 1 : (time1 == time2 ? 0 : -1);
        } catch (NumberFormatException e) {
        }
        return result;
    }
}
