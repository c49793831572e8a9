/*
 * Drives pull-to-refresh on the trade detail list without refetching. A refresh only redraws the
 * adapter, whose row binding ends the refresh, and load-more is refused by returning false.
 */
package com.taldeza.manage.ui.myacount;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class TradeDetailRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private final TradeDetailActivity activity;

    TradeDetailRefreshListener(TradeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}
