/*
 * Links the pull-to-refresh layout to the hot news fragment. Pulling down resets page to 1 and
 * refreshes, while load-more calls loadMore and always returns true.
 */
package com.taldeza.manage.ui.information;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class HotNewsRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final HotNewsFragment fragment;

    HotNewsRefreshListener(HotNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        fragment.page = 1;
        fragment.refresh();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        fragment.loadMore();
        return true;
    }
}
