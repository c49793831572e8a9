/*
 * Drives favorites paging from the refresh layout. Pulling down restarts at page 1 with the
 * adapter cleared, and load-more requests the next page.
 */
package com.taldeza.manage.ui.information;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class NewsCollectRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final NewsCollectFragment fragment;

    NewsCollectRefreshListener(NewsCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        fragment.page = 1;
        fragment.adapter.clear();
        fragment.loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        fragment.page++;
        fragment.loadData();
        // Returns the animated flag, which the load callback sets to false after an empty page.
        return fragment.animated;
    }
}
