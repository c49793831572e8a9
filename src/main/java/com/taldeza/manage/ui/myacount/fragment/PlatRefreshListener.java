/*
 * Ties the pull-down and pull-up gestures to the platform fragment's paging. Each gesture sets the
 * page counter before calling loadData.
 */
package com.taldeza.manage.ui.myacount.fragment;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class PlatRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final MyPlatFromFragment fragment;

    PlatRefreshListener(MyPlatFromFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh clears the shown rows and restarts from page 1.
        fragment.adapter.clear();
        fragment.page = 1;
        fragment.loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more goes on only while the last page had items.
        if (fragment.animated) {
            fragment.page++;
            fragment.loadData();
        }
        // The return value tells the layout whether a load-more was started.
        return fragment.animated;
    }
}
