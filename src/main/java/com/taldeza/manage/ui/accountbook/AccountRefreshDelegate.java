/*
 * Pull-to-refresh handler for the account home screen: it reloads the summary and the platform
 * list together and declines load-more.
 */
package com.taldeza.manage.ui.accountbook;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class AccountRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final WdAccountHomeActivity activity;

    AccountRefreshDelegate(WdAccountHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // RefreshClickListener sets this flag to true before the same two loads. This path clears
        // it and always passes true to loadCompanies.
        activity.statusBarTinted = false;
        activity.loadData();
        activity.loadCompanies(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}
