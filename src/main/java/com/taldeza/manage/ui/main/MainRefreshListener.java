package com.taldeza.manage.ui.main;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class MainRefreshListener implements BGARefreshLayout.a_2 {
    final MainFragment fragment;

    MainRefreshListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(BGARefreshLayout refreshLayout) {
        // 重新加载页面数据
        fragment.statusBarTinted = false;
        fragment.loadBanners();
        fragment.loadWebInfo();
        fragment.loadProductList();
        fragment.loadLoanList();
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        return false;
    }
}
