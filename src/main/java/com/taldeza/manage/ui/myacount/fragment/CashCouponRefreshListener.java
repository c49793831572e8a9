/*
 * Maps pull-to-refresh and load-more on CashCoupenFragment to page numbers: refresh requests page
 * 1, and load-more increments page and requests it.
 */
package com.taldeza.manage.ui.myacount.fragment;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class CashCouponRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate
{

    final CashCoupenFragment fragment;

    CashCouponRefreshListener(CashCoupenFragment cashcoupenfragment)
    {
        fragment = cashcoupenfragment;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgarefreshlayout)
    {
        fragment.page = 1;
        fragment.loadCashList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgarefreshlayout)
    {
        fragment.page = 1 + fragment.page;
        fragment.loadCashList();
        // hasMore is still the value from the previous reply, so one extra request follows the
        // last page, and that empty reply is what clears hasMore.
        return fragment.hasMore;
    }
}
