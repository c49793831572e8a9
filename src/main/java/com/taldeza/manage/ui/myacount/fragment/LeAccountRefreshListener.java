/*
 * Connects LeAccountFragment's pull-to-refresh layout to paged requests. A refresh restarts at
 * page 1, and a load-more asks for the following page.
 */
package com.taldeza.manage.ui.myacount.fragment;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class LeAccountRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final LeAccountFragment fragment;

    LeAccountRefreshListener(LeAccountFragment fragment) { this.fragment = fragment; }

        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            fragment.pageNum = 1;
            fragment.dataList.clear();
            // The adapter is notified right after clearing, so the list redraws empty at once
            // instead of showing stale rows.
            fragment.adapter.notifyDataSetChanged();
            fragment.requestTradeRecords();
        }

        // loads the next page; the result tells the layout whether more may follow
        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            fragment.pageNum = fragment.pageNum + 1;
            fragment.requestTradeRecords();
            return fragment.animated;
        }

}
