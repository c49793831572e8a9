/*
 * Drives loading for the dynamic list from the refresh layout. Pulling down restarts at page 1
 * with an emptied adapter, and loading more advances the page. listType 1 loads thread data; any
 * other value loads recommend data.
 */
package com.taldeza.manage.ui.interflow;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class DynamicRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final DynamicListFragment fragment;

    DynamicRefreshDelegate(DynamicListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        this.fragment.page = 1;
        this.fragment.dynamicAdapter.clear();
        this.fragment.statusBarTinted = false;
        if (this.fragment.listType == 1) {
            this.fragment.loadThreadData();
        } else {
            this.fragment.loadRecommendData();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more runs only while animated is true, meaning the last page returned items. The
        // returned flag reports whether a request was started.
        if (this.fragment.animated) {
            this.fragment.statusBarTinted = false;
            this.fragment.page = this.fragment.page + 1;
            if (this.fragment.listType == 1) {
                this.fragment.loadThreadData();
            } else {
                this.fragment.loadRecommendData();
            }
        }
        return this.fragment.animated;
    }
}
