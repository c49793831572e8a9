package com.taldeza.manage.ui.myacount.fragment;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

/**
 * Pull-to-refresh reloads the first page. Load-more fetches the next page and returns the current
 * animated flag.
 */
class LetoubAccountRefreshListener implements BGARefreshLayout.a_2 {
    final LetoubAccountFragment fragment;

    LetoubAccountRefreshListener(LetoubAccountFragment fragment) { this.fragment = fragment; }

        @Override
        public void a(BGARefreshLayout bgaRefreshLayout) {
            fragment.loadFirstPage();
        }

        @Override
        public boolean b(BGARefreshLayout bgaRefreshLayout) {
            fragment.loadNextPage();
            return fragment.animated;
        }

}
