/*
 * Pages the records list of TraderecAccounActivity: a refresh empties the list and restarts at
 * page 1, and load-more asks for the next page.
 */
package com.taldeza.manage.ui.myacount;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class TraderecAccountRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private final TraderecAccounActivity activity;

    TraderecAccountRefreshListener(TraderecAccounActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        activity.page = 1;
        activity.records.clear();
        // Notifying before the load clears the rows on screen at once instead of leaving stale
        // rows until the reply arrives.
        activity.adapter.notifyDataSetChanged();
        activity.loadRecords();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        activity.page += 1;
        activity.loadRecords();
        // Returns the activity's animated flag as it stands after loadRecords returns.
        return activity.animated;
    }
}
