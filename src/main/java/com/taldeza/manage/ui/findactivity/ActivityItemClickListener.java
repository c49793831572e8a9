/*
 * Opens the web detail screen for a tapped entry of the activity list and leaves long presses
 * unhandled.
 */
package com.taldeza.manage.ui.findactivity;

import android.view.View;
import android.view.ViewGroup;

import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;
import com.taldeza.manage.ui.ActivityInfoWebActivity;
import com.taldeza.manage.utils.ActivityUtils;

class ActivityItemClickListener implements OnItemClickListener {
    final FindActivitiesActivity activity;

    ActivityItemClickListener(FindActivitiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        // The adapter position indexes activity.activities directly, so the list and the adapter
        // must hold the same entries in the same order. The entry's URL and title are passed to
        // ActivityInfoWebActivity.
        ActivityUtils.startWebActivity(activity, ActivityInfoWebActivity.class, activity.activities.get(position)
                .getUrl(), activity.activities.get(position).getTitle());
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }


}
