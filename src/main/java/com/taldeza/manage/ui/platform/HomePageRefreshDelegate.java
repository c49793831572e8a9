package com.taldeza.manage.ui.platform;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class HomePageRefreshDelegate implements BGARefreshLayout.a_2 {
	final DirectPlatFormHomePageActivity activity;
	HomePageRefreshDelegate(DirectPlatFormHomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(BGARefreshLayout bgaRefreshLayout) {

	}

	@Override
	public boolean b(BGARefreshLayout bgaRefreshLayout) {
		// Load-more advances the page; the loans callback steps it back on failure.
		activity.page++;
		activity.loadLoans();
		// Animated is false once a page returns fewer than 10 loans, ending load-more.
		return activity.animated;
	}

}
