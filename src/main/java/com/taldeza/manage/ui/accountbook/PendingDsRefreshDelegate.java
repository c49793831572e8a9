/*
 * Bridges the refresh layout to PendingDsFragment: a pull starts refreshData, and a load-more runs
 * loadMore only while the fragment's animated flag is true.
 */
package com.taldeza.manage.ui.accountbook;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class PendingDsRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final PendingDsFragment fragment;

    PendingDsRefreshDelegate(PendingDsFragment hostFragment) {
        fragment = hostFragment;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout layout) {
        fragment.refreshData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
        if (fragment.animated) {
            fragment.loadMore();
        }
        // The return value tells the layout whether a load-more started; it is false after
        // PendingDsListCallback receives an empty list.
        return fragment.animated;
    }
}
