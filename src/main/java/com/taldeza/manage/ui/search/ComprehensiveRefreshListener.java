/*
 * Handles the comprehensive tab's load-more gesture by advancing the fragment's page and rerunning
 * the search for its stored keyword; pull-down refresh is left empty.
 */
package com.taldeza.manage.ui.search;

class ComprehensiveRefreshListener implements com.taldeza.manage.views.refreshlayout.BGARefreshLayout.BGARefreshLayoutDelegate {
	final ComprehensiveSearchFragment fragment;

	ComprehensiveRefreshListener(ComprehensiveSearchFragment fragment) {this.fragment = fragment;}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(com.taldeza.manage.views.refreshlayout.BGARefreshLayout refreshLayout) {
	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(com.taldeza.manage.views.refreshlayout.BGARefreshLayout refreshLayout) {
		fragment.statusBarTinted = false;
		fragment.page++;
		fragment.requestSearch(fragment.keyword);
		// Returns the animated flag set by the previous response: true when that page's list had
		// entries, false when it was empty.
		return fragment.animated;
	}
}
