/*
 * Handles only load-more: it advances activity.page, starts loadLoans and returns animated as left
 * by the previous response, while the pull-down refresh callback does nothing.
 */
package com.taldeza.manage.ui.platform;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class HomePageRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {
	final DirectPlatFormHomePageActivity activity;
	HomePageRefreshDelegate(DirectPlatFormHomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {

	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
		activity.page++;
		activity.loadLoans();
		return activity.animated;
	}

}
