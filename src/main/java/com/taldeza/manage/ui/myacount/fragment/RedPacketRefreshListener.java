package com.taldeza.manage.ui.myacount.fragment;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class RedPacketRefreshListener implements BGARefreshLayout.a_2 {

    final RedPacketFragment fragment;

    RedPacketRefreshListener(RedPacketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(BGARefreshLayout refreshLayout) {
        // Reloads without the loading indicator. This list does not page.
        fragment.showLoading = false;
        fragment.loadCoupons();
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        // Always returns false, so no further loading starts from here.
        return false;
    }
}
