/*
 * Drives comment paging from the refresh layout: pull-to-refresh resets page to 1 and reloads,
 * while load-more advances the page only when the activity's animated flag is set.
 */
package com.taldeza.manage.ui.interflow;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

/**
 * 评论加载更多
 */
class RefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final DynamicDetailActivity activity;

    RefreshListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        activity.page = 1;
        activity.loadComments();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // When animated is false, page stays unchanged, no request is sent, and false is returned
        // to the layout.
        if (activity.animated) {
            activity.page++;
            activity.loadComments();
        }
        return activity.animated;
    }
}
