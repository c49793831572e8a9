/*
 * Hooks the red-packet list's refresh gestures: pull-down reloads the coupons, and load-more is
 * turned off.
 */
package com.taldeza.manage.ui.myacount.fragment;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class RedPacketRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {

    final RedPacketFragment fragment;

    RedPacketRefreshListener(RedPacketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // statusBarTinted is reset to false before each reload.
        fragment.statusBarTinted = false;
        fragment.loadCoupons();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The list has no paging, so load-more is always refused.
        return false;
    }
}
