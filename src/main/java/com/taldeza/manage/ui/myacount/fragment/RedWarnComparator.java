package com.taldeza.manage.ui.myacount.fragment;

import com.taldeza.manage.bean.RedWarnData;

import java.util.Comparator;

/**
 * Sorts RedWarnData from newest to oldest by add_time. It throws ClassCastException for any other
 * type.
 */
public class RedWarnComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {

        RedWarnData s1 = (RedWarnData) o1;
        RedWarnData s2 = (RedWarnData) o2;
        return compareByAddTime(s1, s2);
    }

    public int compareByAddTime(RedWarnData s1, RedWarnData s2) {
        // Uses explicit comparisons rather than subtracting the values, so the result cannot
        // overflow. Equal times return 0.
        if (s1.getAdd_time() > s2.getAdd_time()) {
            return -1;
        } else if (s1.getAdd_time() < s2.getAdd_time()) {
            return 1;
        } else {
            return 0;
        }
    }
}
