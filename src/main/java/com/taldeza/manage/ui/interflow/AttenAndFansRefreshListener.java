/*
 * Drives paging of the following/fans list from its refresh layout. A pull resets to page 1 and
 * clears the adapter, and a load-more advances the page. Both call the activity's loadData after
 * page is set.
 */
package com.taldeza.manage.ui.interflow;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class AttenAndFansRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final AttenAndFansActivity activity;

    AttenAndFansRefreshListener(AttenAndFansActivity attenandfansactivity) {
        activity = attenandfansactivity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgarefreshlayout) {
        // Page and rows are reset before loading, so the first page is not appended to old rows.
        activity.page = 1;
        activity.adapter.clear();
        activity.loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgarefreshlayout) {
        // An empty last page turned animated off: there is nothing more to load.
        if (activity.animated) {
            activity.page++;
            activity.loadData();
        }
        // The same flag is returned, so the layout is told whether a load was started.
        return activity.animated;
    }
}
