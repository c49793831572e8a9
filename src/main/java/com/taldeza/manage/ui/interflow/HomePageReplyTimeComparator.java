package com.taldeza.manage.ui.interflow;

import android.text.TextUtils;

import com.taldeza.manage.bean.HomePageReplyData;

import java.util.Comparator;

/**
 * Orders replies newest first.
 */
class HomePageReplyTimeComparator implements Comparator<HomePageReplyData> {
    final HomePageReplyFragment fragment;


    HomePageReplyTimeComparator(HomePageReplyFragment target) {
        this.fragment = target;
    }

    @Override
    public int compare(HomePageReplyData lhs, HomePageReplyData rhs) {
        return compareByTime(lhs, rhs);
    }

    public int compareByTime(HomePageReplyData obj1, HomePageReplyData obj2) {
        int result = 0;
        try {
            // Falls back to dateline when create_time is empty, since share replies and post
            // replies carry different time fields.
            String str1 = TextUtils.isEmpty(obj1.getCreate_time()) ? obj1.getDateline() : obj1.getCreate_time();
            String str2 = TextUtils.isEmpty(obj2.getCreate_time()) ? obj2.getDateline() : obj2.getCreate_time();
            // Equal times return 0. A non-numeric time returns 0.
            long time1 = Long.parseLong(str1);
            long time2 = Long.parseLong(str2);
            result = time1 < time2 ? 1 : (time1 == time2 ? 0 : -1);
        } catch (NumberFormatException e) {
        }
        return result;
    }
}
