/*
 * Pages the fragment's trades: pull-to-refresh restarts at page 1, and load-more advances pageNum,
 * loads that page and returns the animated flag.
 */
package com.taldeza.manage.ui.privilege;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class FinishPrivilegeRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final FinishPrivilegeFragment fragment;

    FinishPrivilegeRefreshListener(FinishPrivilegeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        fragment.pageNum = 1;
        fragment.loadTrades();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The flag returned is the one left by the previous response, because the request just
        // sent has not finished yet.
        fragment.pageNum++;
        fragment.loadTrades();
        return fragment.animated;
    }
}
