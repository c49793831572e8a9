package com.taldeza.manage.ui.accountbook;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class AccountRefreshDelegate implements BGARefreshLayout.a_2 {
    final WdAccountHomeActivity activity;

    AccountRefreshDelegate(WdAccountHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BGARefreshLayout refreshLayout) {
        // Pull refresh always reloads both the platform list and the summary, passing true.
        activity.statusBarTinted = false;
        activity.loadData();
        activity.loadAccountSummary(true);
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        return false;
    }
}
