/*
 * A pull-to-refresh resets to page 1 and clears the adapter before loading. Load-more advances the
 * page, loads it, and returns the activity's animated flag to the refresh layout.
 */
package com.taldeza.manage.ui.myacount;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class SystemWarnRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final SystemWarnActivity activity;

    SystemWarnRefreshListener(SystemWarnActivity ctx) {
        activity = ctx;
    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        activity.page = 1;
        // Clearing first keeps old rows from staying above the page 1 results.
        activity.adapter.clear();
        activity.loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        activity.page = activity.page + 1;
        activity.loadData();
        return activity.animated;
    }
}
