/*
 * Handles the dynamic tab's load-more gesture by advancing the page and rerunning the stored
 * keyword search; pull-down refresh does nothing.
 */
package com.taldeza.manage.ui.search;

class DynamicRefreshListener implements com.taldeza.manage.views.refreshlayout.BGARefreshLayout.BGARefreshLayoutDelegate {
	final DynamicSearchFragment fragment;

	DynamicRefreshListener(DynamicSearchFragment fragment) {this.fragment = fragment;}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(com.taldeza.manage.views.refreshlayout.BGARefreshLayout refreshLayout) {
	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(com.taldeza.manage.views.refreshlayout.BGARefreshLayout refreshLayout) {
		fragment.statusBarTinted = false;
		fragment.page++;
		fragment.requestSearch(fragment.keyword);
		// Returns the animated flag that DynamicSearchCallback set from whether the last page had
		// any items.
		return fragment.animated;
	}
}
