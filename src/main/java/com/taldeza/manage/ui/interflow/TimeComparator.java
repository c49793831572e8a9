package com.taldeza.manage.ui.interflow;

import android.text.TextUtils;

import com.taldeza.manage.bean.ManageDynamicData;

import java.util.Comparator;

/**
 * Sorts newest first, comparing dynamic and post times on one scale.
 */
class TimeComparator implements Comparator<ManageDynamicData> {
    final FollowFragment fragment;

    @Override
    public int compare(ManageDynamicData lhs, ManageDynamicData rhs) {
        return compareByTime(lhs, rhs);
    }

    // Newest first; uses dateline when create_time is empty, 0 when a time is not a number.
    public int compareByTime(ManageDynamicData lhs, ManageDynamicData rhs) {
        int i;
        try {
            String lhsTime;
            String rhsTime;
            Long lhsStamp;
            Long rhsStamp;
            // Each side uses create_time, falling back to dateline when create_time is empty.
            if (TextUtils.isEmpty(lhs.getCreate_time())) {
                lhsTime = lhs.getDateline();
            } else {
                lhsTime = lhs.getCreate_time();
            }
            if (TextUtils.isEmpty(rhs.getCreate_time())) {
                rhsTime = rhs.getDateline();
            } else {
                rhsTime = rhs.getCreate_time();
            }
            lhsStamp = Long.valueOf(lhsTime);
            rhsStamp = Long.valueOf(rhsTime);
            // Equal times compare as 0, so the order of ties is symmetric. A time that
            // is null or not a number makes the pair compare as 0.
            if (lhsStamp.longValue() < rhsStamp.longValue()) {
                return 1;
            } else if (lhsStamp.longValue() > rhsStamp.longValue()) {
                return -1;
            } else {
                return 0;
            }
        } catch (NumberFormatException numberformatexception) {
            i = 0;
        }
        return i;
    }

    TimeComparator(FollowFragment followfragment) {
        fragment = followfragment;
    }
}
