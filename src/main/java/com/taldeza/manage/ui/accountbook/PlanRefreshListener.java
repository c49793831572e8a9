/*
 * Connects the refresh layout's pull-to-refresh and load-more gestures to the fragment's page
 * cursor and loadData.
 */
package com.taldeza.manage.ui.accountbook;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class PlanRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {

    final PlanListFragment fragment;

    PlanRefreshListener(PlanListFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // A refresh restarts at page 1, so LoanListCallback replaces the rows instead of
        // appending.
        fragment.pageNum = 1;
        fragment.loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // animated is false after an empty page, so load-more stops; the same flag is returned to
        // the layout.
        if (fragment.animated) {
            fragment.pageNum++;
            fragment.loadData();
        }

        return fragment.animated;
    }
}
