/*
 * Pages CommentActivity's comments from the refresh layout. A refresh resets page to 1 and clears
 * the adapter before loading. Load-more advances the page, loads it, and returns the animated
 * flag, which CommentsCallback sets to false when a page has no shown comments.
 */
package com.taldeza.manage.ui.myacount;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class CommentRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        activity.page = 1;
        activity.adapter.clear();
        activity.loadComments();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        activity.page++;
        activity.loadComments();
        return activity.animated;
    }

    CommentRefreshListener(CommentActivity activity) {
        this.activity = activity;
    }

    final CommentActivity activity;

}
