/*
 * Reloads the activity list when the retry area is clicked. It requests whatever page number is
 * currently stored and does not reset it.
 */
package com.taldeza.manage.ui.findactivity;

import android.view.View;

class ActivityRetryClickListener implements View.OnClickListener {

    final FindActivitiesActivity activity;

    ActivityRetryClickListener(FindActivitiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadActivities();
    }
}
