/*
 * Connects the refresh layout to the bound-platform list: pulling down reloads the whole list, and
 * load-more always returns false, so no further pages are ever requested.
 */
package com.taldeza.manage.ui.privilege;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class BindPlatformRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final BindPlatformActivity activity;

    BindPlatformRefreshListener(BindPlatformActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        activity.loadBindList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}
