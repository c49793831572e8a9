/*
 * Handles only load-more: it clears statusBarTinted, advances pageNumber, loads that page and
 * returns animated, which the callback sets to false after an empty page; pull-down refresh does
 * nothing.
 */
package com.taldeza.manage.ui.platform;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class PrivilegeListRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {
	final PrivilegeListActivity activity;
	PrivilegeListRefreshDelegate(PrivilegeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
		activity.statusBarTinted = false;
		activity.pageNumber++;
		activity.loadLoans();
		return activity.animated;
	}

}
