/*
 * Drives paging for the reply list: a pull resets to page 1 and reloads, and a load-more advances
 * the page only while hasMore is true.
 */
package com.taldeza.manage.ui.interflow;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class RefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private final CommentDetailActivity activity;

    RefreshDelegate(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        activity.page = 1;
        activity.loadReplies();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (activity.hasMore) {
            activity.page++;
            activity.loadReplies();
        }
        // Returns hasMore to the layout; when it is false no request is made and page stays
        // unchanged.
        return activity.hasMore;
    }
}
