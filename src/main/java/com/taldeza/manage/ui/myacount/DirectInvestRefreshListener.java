/*
 * Pull-to-refresh delegate for DirectInvestPlatformActivity. It chooses requestDirectInvest when
 * type is "1" and requestInterPrice otherwise, and works on the activity's shared page and hasMore
 * fields.
 */
package com.taldeza.manage.ui.myacount;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class DirectInvestRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {

    final DirectInvestPlatformActivity activity;

    DirectInvestRefreshListener(DirectInvestPlatformActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The list is emptied and the adapter notified before the new request, so stale rows are
        // not shown while it loads; page goes back to 1.
        activity.dataList.clear();
        activity.adapter.notifyDataSetChanged();
        activity.page = 1;
        if (activity.type.equals("1")) {
            activity.requestDirectInvest();
        } else {
            activity.requestInterPrice();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (activity.hasMore) {
            activity.page++;
            if (activity.type.equals("1")) {
                activity.requestDirectInvest();
            } else {
                activity.requestInterPrice();
            }
        }
        // Mirrors hasMore, so once paging has ended the layout is told that no load-more was
        // started.
        return activity.hasMore;
    }


}
