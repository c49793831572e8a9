/*
 * Switches the picker screen between search results and the add-platform prompt based on the
 * message code. Code 0 hides the result list and shows the add button and its layout. Code 1 does
 * the reverse and redraws the results. Other codes are ignored.
 */
package com.taldeza.manage.ui.accountbook;

import android.os.Handler;
import android.os.Message;
import android.view.View;

//display platform list for matching the keyword
class SearchResultHandler extends Handler {
    final SortPlatformActvity activity;

    SearchResultHandler(SortPlatformActvity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.plan_search_list.setVisibility(View.GONE);
                activity.plan_add.setVisibility(View.VISIBLE);
                activity.plan_add_layout.setVisibility(View.VISIBLE);
                break;
            case 1:
                activity.plan_search_list.setVisibility(View.VISIBLE);
                activity.plan_add.setVisibility(View.GONE);
                activity.plan_add_layout.setVisibility(View.GONE);
                // The adapter is refreshed only in the results case, after the list has been made
                // visible.
                activity.searchResultAdapter.notifyDataSetChanged();
                break;
        }
    }
}
