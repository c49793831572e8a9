/*
 * Receives refresh and load-more callbacks from a BGARefreshLayout for CollectNewsFragment;
 * starting a refresh runs no work, and load-more answers false.
 */
package com.taldeza.manage.ui.myacount;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class CollectRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    CollectRefreshListener(CollectNewsFragment fragment) {
        this.fragment = fragment;
    }

    final CollectNewsFragment fragment;

}
