/*
 * Connects the refresh layout of Invest_ListFragment to requestInvestList. A pull-down reloads the
 * list, while load-more is refused by returning false, so the list never pages.
 */
package com.taldeza.manage.ui.myacount.fragment;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class InvestListRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {

    final Invest_ListFragment fragment;

    InvestListRefreshDelegate(Invest_ListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        fragment.requestInvestList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}
