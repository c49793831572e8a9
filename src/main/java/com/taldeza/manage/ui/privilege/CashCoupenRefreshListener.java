/*
 * Pages the cash-coupon list: a pull resets pageNum to 1 and reloads, while load-more increments
 * pageNum and requests the next page.
 */
package com.taldeza.manage.ui.privilege;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class CashCoupenRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {

    final CashCoupenActivity activity;

    CashCoupenRefreshListener(CashCoupenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        activity.pageNum = 1;
        activity.loadCashCoupons();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // animated is read right after the request is sent, before its response arrives, so the
        // value returned comes from the previous page's result.
        activity.pageNum++;
        activity.loadCashCoupons();
        return activity.animated;
    }
}
