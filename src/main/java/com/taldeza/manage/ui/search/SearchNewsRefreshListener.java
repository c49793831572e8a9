/*
 * Handles the news tab's load-more gesture by advancing the page and re-requesting the stored
 * query; pull-down refresh is empty.
 */
package com.taldeza.manage.ui.search;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class SearchNewsRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
	final SearchNewsFragment fragment;

	SearchNewsRefreshListener(SearchNewsFragment fragment) {this.fragment = fragment;}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		fragment.statusBarTinted = false;
		fragment.page++;
		fragment.requestData(fragment.query);
		// Returns the animated flag set by SearchNewsCallback from whether the last page had
		// items.
		return fragment.animated;
	}
}
