/*
 * Handles pull to refresh on the main fragment. A refresh clears statusBarTinted and reloads
 * banners, web info, the circle list and the loan list. Load-more returns false, so no extra
 * loading starts.
 */
package com.taldeza.manage.ui.main;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class MainRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final MainFragment fragment;

    MainRefreshListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // 重新加载页面数据
        fragment.statusBarTinted = false;
        fragment.loadBanners();
        fragment.loadWebInfo();
        fragment.loadCircleList();
        fragment.loadLoanList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}
