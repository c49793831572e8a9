/*
 * Orders RedWarnData items by add time, newest first.
 */
package com.taldeza.manage.ui.myacount.fragment;

import com.taldeza.manage.bean.RedWarnData;

import java.util.Comparator;

public class RedWarnComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {

        // The raw Comparator casts without a check, so any other element type throws
        // ClassCastException.
        RedWarnData lhs = (RedWarnData) o1;
        RedWarnData rhs = (RedWarnData) o2;
        return compareByAddTime(lhs, rhs);
    }

    /**
     * Comparing values, not subtracting them, avoids overflow on large add times. For example, add
     * times 200 and 100 return -1, so the item at 200 sorts first, and equal times return 0.
     */
    public int compareByAddTime(RedWarnData lhs, RedWarnData rhs) {
        if (lhs.getAdd_time() > rhs.getAdd_time()) {
            return -1;
        } else if (lhs.getAdd_time() < rhs.getAdd_time()) {
            return 1;
        } else {
            return 0;
        }
    }
}
