/*
 * Drives InvalidDirectCardFragment's paging from its refresh layout. A pull-down clears the
 * adapter, resets page to 1 and reloads; load-more increments page and sends a request only while
 * animated is true.
 */
package com.taldeza.manage.ui.myacount.fragment;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class InvalidDirectCardRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {

    final InvalidDirectCardFragment fragment;

    InvalidDirectCardRefreshDelegate(InvalidDirectCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        fragment.adapter.clear();
        fragment.page = 1;
        fragment.requestInvalidCards();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (fragment.animated) {
            fragment.page++;
            fragment.requestInvalidCards();
        }
        // Returns whether a load was started, which is false once a page has come back empty.
        return fragment.animated;
    }
}
