package com.taldeza.manage.ui.myacount;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

/**
 * Delegate for the red-packet refresh layout. A pull-down refetches all coupons, and load-more is
 * turned off.
 */
class RedPacketRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final RedPacketActivity activity;

    RedPacketRefreshListener(RedPacketActivity redPacketActivity) {
        this.activity = redPacketActivity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // The activity's animated flag is cleared before each pull-down fetch.
        this.activity.animated = false;
        this.activity.fetchCoupons();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false means the layout never enters a loading-more state, so the list is not
        // paged.
        return false;
    }
}
