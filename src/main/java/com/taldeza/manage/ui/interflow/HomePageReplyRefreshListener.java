/*
 * Handles load-more for HomePageReplyFragment. While animated is true, meaning the last page had
 * rows, it advances page and calls loadReplies. Pull-to-refresh is a no-op.
 */
package com.taldeza.manage.ui.interflow;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class HomePageReplyRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final HomePageReplyFragment fragment;


    HomePageReplyRefreshListener(HomePageReplyFragment target) {
        this.fragment = target;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (fragment.animated) {
            fragment.page++;
            fragment.loadReplies();
        }
        // Returning false reports that no load-more has started, for example after an empty page.
        return fragment.animated;
    }
}
