/*
 * Orders dynamic items newest first by timestamp, for sorting the recommend list. Each item's time
 * is its create_time, or its dateline when create_time is empty, parsed as a long.
 */
package com.taldeza.manage.ui.interflow;

import android.text.TextUtils;

import com.taldeza.manage.bean.ManageDynamicData;

import java.util.Comparator;

//动态时间排序
class DynamicTimeComparator implements Comparator {
    final RecommendListFragment fragment;

    DynamicTimeComparator(RecommendListFragment recommendListFragment) {
        fragment = recommendListFragment;
    }

    @Override
    public int compare( Object lhs, Object rhs ) {
        return compareByTime((ManageDynamicData) lhs, (ManageDynamicData) rhs);
    }

    public int compareByTime( ManageDynamicData lhs, ManageDynamicData rhs ) {
        // Stays 0 when either time is not a valid number, so such items count as equal to their
        // neighbour.
        int i = 0;
        try {
            String lhsTime = TextUtils.isEmpty(lhs.getCreate_time()) ? lhs.getDateline() : lhs.getCreate_time();
            String rhsTime = TextUtils.isEmpty(rhs.getCreate_time()) ? rhs.getDateline() : rhs.getCreate_time();
            Long lhsStamp = Long.valueOf(lhsTime);
            Long rhsStamp = Long.valueOf(rhsTime);
            // The order is reversed: lhs 100 and rhs 200 yield 1, so the later stamp sorts first;
            // equal stamps yield 0.
            i = (lhsStamp < rhsStamp) ? 1 : ((lhsStamp > rhsStamp) ? -1 : 0);
        } catch (NumberFormatException ignored) {
        }

        return i;
    }
}
