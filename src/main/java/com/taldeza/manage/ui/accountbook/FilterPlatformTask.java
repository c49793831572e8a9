/*
 * Checks the keyword against every platform in allPlatforms and appends the hits to searchResults.
 * It then sends the activity's handler a message whose what is 0 when searchResults is empty and 1
 * otherwise, the two codes SearchResultHandler handles.
 */
package com.taldeza.manage.ui.accountbook;

import android.os.Message;

import com.taldeza.manage.bean.FindPlatformData;

import org.apache.commons.lang3.StringUtils;

//search filter thread
class FilterPlatformTask implements Runnable {
    final SortPlatformActvity activity;
    final String keyword;

    FilterPlatformTask(SortPlatformActvity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        for (int j = 0; j < activity.allPlatforms.size(); j++) {
            String name = activity.allPlatforms.get(j).getName();
            String pyname = activity.allPlatforms.get(j).getPyname();
            String szmname = activity.allPlatforms.get(j).getSzmname();
            try {
                // The name, then pyname, then szmname are checked with case-sensitive contains.
                // The else-if chain adds each platform at most once, so a keyword found in both
                // pyname and szmname adds it only once. A null name throws, is logged, and skips
                // that platform.
                if (name.contains(keyword)) {
                    activity.searchResults.add(activity.allPlatforms.get(j));
                } else if (StringUtils.isNotEmpty(pyname) && pyname.contains(keyword)) {
                    activity.searchResults.add(activity.allPlatforms.get(j));
                } else if (StringUtils.isNotEmpty(szmname) && szmname.contains(keyword)) {
                    activity.searchResults.add(activity.allPlatforms.get(j));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Message message = new Message();
        // Results are only appended and never cleared here, so the code reflects everything in
        // searchResults, including any earlier entries.
        if (activity.searchResults.isEmpty()) {
            message.what = 0;
        } else {
            message.what = 1;
        }
        activity.handler.sendMessage(message);
    }
}
