/*
 * Links the pull-down gesture to a fresh fund load after clearing the activity's statusBarTinted
 * flag, and refuses load-more by returning false.
 */
package com.taldeza.manage.ui.platform;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class CheckFundsRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {
	final CheckFundsActivity activity;
	CheckFundsRefreshDelegate(CheckFundsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
		activity.statusBarTinted = false;
		activity.loadFunds();
	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
		return false;
	}

}
