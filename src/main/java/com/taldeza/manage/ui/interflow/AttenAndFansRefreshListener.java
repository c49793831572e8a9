package com.taldeza.manage.ui.interflow;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

/**
 * a reloads from page 1 and b loads the next page.
 */
class AttenAndFansRefreshListener implements BGARefreshLayout.a_2 {
    final AttenAndFansActivity activity;

    AttenAndFansRefreshListener(AttenAndFansActivity attenandfansactivity) {
        activity = attenandfansactivity;
    }

    @Override
    public void a( BGARefreshLayout bgarefreshlayout ) {
        activity.page = 1;
        // The list is cleared before loading, so old rows are not kept alongside the new page.
        activity.fansList.clear();
        activity.loadData();
    }

    @Override
    public boolean b( BGARefreshLayout bgarefreshlayout ) {
        activity.page++;
        activity.loadData();
        // The return value comes from animated after loadData is called.
        return activity.animated;
    }
}
