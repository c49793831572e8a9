/*
 * Turns pull-to-refresh gestures into calls on DirectCardActivity's shared paging state. A refresh
 * empties the adapter and reloads page 1. Load-more advances page only while hasMore is set.
 */
package com.taldeza.manage.ui.myacount;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class DirectCardRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {

    final DirectCardActivity activity;

    DirectCardRefreshListener(DirectCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        activity.adapter.clear();
        activity.adapter.notifyDataSetChanged();
        activity.page = 1;
        activity.loadCards();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (activity.hasMore) {
            activity.page++;
            activity.loadCards();
        }
        // Returning false tells the layout there is nothing more to load; in that case no request
        // was made and page was left unchanged.
        return activity.hasMore;
    }


}
