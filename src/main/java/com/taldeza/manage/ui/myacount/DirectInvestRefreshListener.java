package com.taldeza.manage.ui.myacount;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class DirectInvestRefreshListener implements BGARefreshLayout.a_2 {

    final DirectInvestPlatformActivity activity;

    DirectInvestRefreshListener(DirectInvestPlatformActivity activity) {
        this.activity = activity;
    }

    /**
     * Refresh resets to page 1 and reloads whichever list type is active.
     */
    @Override
    public void a(BGARefreshLayout refreshLayout) {
        activity.dataList.clear();
        activity.footerHolder.notifyDataSetChanged();
        activity.page = 1;
        if (activity.investType.equals("1")) {
            activity.requestDirectInvest();
        } else {
            activity.requestInterPrice();
        }
    }

    /**
     * Load-more requests the next page of the active type only while hasMore is set.
     */
    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        if (activity.hasMore) {
            activity.page++;
            if (activity.investType.equals("1")) {
                activity.requestDirectInvest();
            } else {
                activity.requestInterPrice();
            }
        }
        return activity.hasMore;
    }


}
