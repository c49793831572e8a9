/*
 * Orders platforms by the first letter of each name's pinyin. As a side effect, it stamps every
 * compared item with its section letter: A to Z, or "#" for anything else. Sorting therefore also
 * sets the sortLetters that SortPlatformAdapter shows as section headers, and "#" items end up
 * after all lettered ones.
 */
package com.taldeza.manage.ui.accountbook;

import com.taldeza.manage.bean.FindPlatformData;

import java.util.Comparator;

//platform comparator by the first char of name;
class PinyinComparator implements Comparator<FindPlatformData> {
    final SortAndPostTask sortTask;

    PinyinComparator(SortAndPostTask sortTask) {
        this.sortTask = sortTask;
    }

    @Override
    public int compare(FindPlatformData o1, FindPlatformData o2) {
        return comparePlatforms(o1, o2);
    }

    public int comparePlatforms(FindPlatformData o1, FindPlatformData o2){
        if (o1 == null || o2 == null) {
            return 0;
        }
        // The pinyin comes from the dataManager of the activity reached through the sort task's
        // callback. It is recomputed for both items on every comparison.
        String py1 = sortTask.callback.activity.dataManager.toPinyin(o1.getName());
        String py2 = sortTask.callback.activity.dataManager.toPinyin(o2.getName());
        // Only the first character counts, upper-cased, so "beijing" and "Baidu" both get B and
        // compare as equal.
        String sl1 = py1.substring(0, 1).toUpperCase();
        String sl2 = py2.substring(0, 1).toUpperCase();
        o2.setSortLetters(sl2);
        if (sl1.matches("[A-Z]")) {
            o1.setSortLetters(sl1);
        } else {
            o1.setSortLetters("#");
        }
        if (sl2.matches("[A-Z]")) {
            o2.setSortLetters(sl2);
        } else {
            o2.setSortLetters("#");
        }
        // two "#" entries are equal, keeping the comparison symmetric
        if (o1.getSortLetters().equals("#") && o2.getSortLetters().equals("#")) {
            return 0;
        }
        // A lettered item sorts before "#": o1 "C" against o2 "#" gives -1, and o1 "#" against o2
        // "C" gives 1. Two letters compare alphabetically, so "B" against "D" is negative.
        if (o1.getSortLetters().equals("@") || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o2.getSortLetters().equals("@")
                || o1.getSortLetters().equals("#")
                ) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }
}
