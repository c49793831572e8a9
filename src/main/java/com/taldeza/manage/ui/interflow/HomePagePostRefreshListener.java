/*
 * Drives load-more paging for HomePagePostFragment. While the last page returned items, it
 * advances the page and loads the next one. Pull-to-refresh does nothing here.
 */
package com.taldeza.manage.ui.interflow;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class HomePagePostRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final HomePagePostFragment fragment;


    HomePagePostRefreshListener(HomePagePostFragment target) {
        this.fragment = target;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (fragment.animated) {
            fragment.page++;
            fragment.loadPosts();
        }
        // Returning false after an empty page reports that no load-more has started.
        return fragment.animated;
    }
}
