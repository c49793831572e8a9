package com.taldeza.manage.ui.myacount;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class RedPackWarnRefreshListener implements BGARefreshLayout.a_2 {
    final RedPackWarnActivity activity;

    RedPackWarnRefreshListener(RedPackWarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BGARefreshLayout refreshLayout) {
        // Clears the list before fetching again, since the two requests append to the same list.
        activity.warnList.clear();
        activity.fetchWarnList();
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        // Load-more is disabled; this list never pages.
        return false;
    }
}
