package com.taldeza.manage.ui.accountbook;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

/**
 * Refresh delegate for the pending list. One method refreshes and the other loads more.
 */
class PendingDsRefreshDelegate implements BGARefreshLayout.a_2 {
    final PendingDsFragment fragment;

    PendingDsRefreshDelegate(PendingDsFragment hostFragment) {
        fragment = hostFragment;
    }

    @Override
    public void a(BGARefreshLayout layout) {
        fragment.refreshData();
    }

    @Override
    public boolean b(BGARefreshLayout layout) {
        // The return value is fragment.animated. The list callback sets it to false once an empty
        // result arrives.
        fragment.loadMoreData();
        return fragment.animated;
    }
}
