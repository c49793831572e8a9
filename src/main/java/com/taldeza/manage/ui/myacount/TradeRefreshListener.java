/*
 * Pages the trade reminder list: a refresh restarts at page 1 with the adapter cleared, and
 * load-more asks for the next page.
 */
package com.taldeza.manage.ui.myacount;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class TradeRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private final TradeActivity activity;

    TradeRefreshListener(TradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        activity.page = 1;
        activity.adapter.clear();
        activity.loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        activity.page++;
        activity.loadData();
        // Returns hasMore as it stands once loadData returns; TradeListCallback sets it from
        // whether the last page held items.
        return activity.hasMore;
    }
}
