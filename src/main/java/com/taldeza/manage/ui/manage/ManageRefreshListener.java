/*
 * Connects the fragment's pull-to-refresh layout to loan list loading. Pulling down resets pageNum
 * to 1, loading more increments it, and both then call requestLoanList.
 */
package com.taldeza.manage.ui.manage;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class ManageRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final ManageFragment fragment;

    ManageRefreshListener(ManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        fragment.statusBarTinted = false;
        fragment.pageNum = 1;
        fragment.requestLoanList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        fragment.pageNum++;
        fragment.requestLoanList();
        // The layout gets the fragment's animated flag as it stands once requestLoanList has
        // returned.
        return fragment.animated;
    }
}
