/*
 * Drives paging for ManageListActivity by sharing pageNum with the list callback. A pull-down
 * resets pageNum to 1 before requesting. Load-more increments it first and returns the current
 * hasMore flag to the refresh layout.
 */
package com.taldeza.manage.ui.manage;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

/**
 * Pull-to-refresh callbacks for the manage list: pull-down refresh and load-more.
 */
class ManageListRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {

    final ManageListActivity activity;

    ManageListRefreshListener(ManageListActivity activity) {
        this.activity = activity;
    }

    // 下拉刷新
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        activity.statusBarTinted = false;
        activity.pageNum = 1;
        activity.requestLoanList();
    }

    // 加载更多
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        activity.pageNum++;
        activity.requestLoanList();
        return activity.hasMore;
    }
}
