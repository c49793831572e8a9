/*
 * Pull-to-refresh resets lazyLoaded, page and orders before calling loadOrders, while load-more
 * asks for the next page only while hasMore is true.
 */
package com.taldeza.manage.ui.myacount.fragment;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class RewardOrderRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate
{

    final RewardOrderFragment fragment;

    RewardOrderRefreshListener(RewardOrderFragment rewardorderfragment)
    {
        fragment = rewardorderfragment;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgarefreshlayout)
    {
        fragment.lazyLoaded = false;
        fragment.page = 1;
        // Orders are cleared before the request because RewardOrderLoadCallback only appends
        // pages.
        fragment.orders.clear();
        fragment.loadOrders();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgarefreshlayout)
    {
        if (fragment.hasMore)
        {
            fragment.page = 1 + fragment.page;
            fragment.loadOrders();
        }
        // The return is hasMore as it stood before the new request, so false tells the layout that
        // nothing more was loaded.
        return fragment.hasMore;
    }
}
