/*
 * Drives paging for the collected posts fragment from the refresh layout's callbacks. A pull-down
 * resets page to 1 and clears the adapter before fetching; loading more advances page first and
 * then fetches. Type 1 fetches the favorite list, type 0 the collected invest shares, and any
 * other type fetches nothing.
 */
package com.taldeza.manage.ui.myacount.fragment;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class RefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
final CollectPostsFragment fragment;


    RefreshListener(CollectPostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        fragment.page = 1;
        fragment.adapter.clear();
        if (fragment.type == 1) {
            fragment.requestFavoriteList();
        } else if (fragment.type == 0) {
            fragment.requestCollectedInvestShare();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
        fragment.page++;
        if (fragment.type == 1) {
            fragment.requestFavoriteList();
        } else if (fragment.type == 0) {
            fragment.requestCollectedInvestShare();
        }
        return fragment.animated;
    }
}
