/*
 * Pull-to-refresh for the warning screen. A refresh empties the adapter and calls fetchWarnList.
 * Load-more does no work and always returns false.
 */
package com.taldeza.manage.ui.myacount;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class RedPackWarnRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final RedPackWarnActivity activity;

    RedPackWarnRefreshListener(RedPackWarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        activity.warnAdapter.clear();
        activity.fetchWarnList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}
