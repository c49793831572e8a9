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
    public int compare(ManageDynamicData entity, ManageDynamicData entity1) {
        return compareByTime(entity, entity1);
    }

    // Newest first; uses dateline when create_time is empty, 0 when a time is not a number.
    public int compareByTime(ManageDynamicData entity, ManageDynamicData entity1) {
        int i;
        try {
            String s;
            String s1;
            Long l;
            Long l1;
            // Each side uses create_time, falling back to dateline when create_time is empty.
            if (TextUtils.isEmpty(entity.getCreate_time())) {
                s = entity.getDateline();
            } else {
                s = entity.getCreate_time();
            }
            if (TextUtils.isEmpty(entity1.getCreate_time())) {
                s1 = entity1.getDateline();
            } else {
                s1 = entity1.getCreate_time();
            }
            l = Long.valueOf(s);
            l1 = Long.valueOf(s1);
            // Equal times compare as 0, so the order of ties is symmetric. A time that
            // is null or not a number makes the pair compare as 0.
            if (l.longValue() < l1.longValue()) {
                return 1;
            } else if (l.longValue() > l1.longValue()) {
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
