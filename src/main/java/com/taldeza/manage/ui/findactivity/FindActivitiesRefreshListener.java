/*
 * Connects pull-to-refresh and load-more gestures to FindActivitiesActivity by adjusting its page
 * counter before each loadActivities call.
 */
package com.taldeza.manage.ui.findactivity;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class FindActivitiesRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {

    final FindActivitiesActivity activity;

    FindActivitiesRefreshListener(FindActivitiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Setting page to 1 makes ActivityLoadCallback clear the list before adding the response.
        activity.page = 1;
        activity.loadActivities();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        activity.page++;
        activity.loadActivities();
        // Returns hasMore as it stands right after loadActivities is called. ActivityLoadCallback
        // sets it to false once a page comes back empty.
        return activity.hasMore;
    }

}
