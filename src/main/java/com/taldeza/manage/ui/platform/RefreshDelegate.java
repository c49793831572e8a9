/*
 * Lets BGARefreshLayout drive paging on PlatformHomeActivity: each load-more gesture advances the
 * host's page, requests it, and answers with the host's animated flag.
 */
package com.taldeza.manage.ui.platform;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class RefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final PlatformHomeActivity host;

    RefreshDelegate(PlatformHomeActivity host) {
        this.host = host;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is raised before loadComments so the request asks for the next page, not the
        // one already shown.
        host.page += 1;
        host.loadComments();
        // CommentCallback clears animated once a page comes back short, ending load-more.
        return host.animated;
    }
}
