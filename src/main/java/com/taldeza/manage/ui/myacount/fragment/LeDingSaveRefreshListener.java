/*
 * Connects LeDingSaveFragment's refresh layout to its loaders. Pull-to-refresh calls
 * loadFirstPage. Load-more calls loadNextPage and returns animated, which the callbacks set to
 * false after an empty or missing page.
 */
package com.taldeza.manage.ui.myacount.fragment;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class LeDingSaveRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final LeDingSaveFragment fragment;

    LeDingSaveRefreshListener(LeDingSaveFragment fragment) { this.fragment = fragment; }

        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
            fragment.loadFirstPage();
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
            fragment.loadNextPage();
            return fragment.animated;
        }

}
