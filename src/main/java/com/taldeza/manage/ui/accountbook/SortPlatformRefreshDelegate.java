/*
 * Limits pull-to-refresh on the platform picker to one reload per minute, using a stored
 * timestamp, and declines load-more.
 */
package com.taldeza.manage.ui.accountbook;

import com.taldeza.manage.utils.PreferenceUtils;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

//plaform list view pull to refresh
class SortPlatformRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final SortPlatformActvity activity;

    SortPlatformRefreshDelegate(SortPlatformActvity activity) {
        this.activity = activity;
    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        long cur_time = System.currentTimeMillis();
        long prev_time = activity.prefs.getLong("plan_curtime", 0L);
        //两次刷新大于1分钟可以执行
        if (cur_time - prev_time > 60000) {
            activity.loadPlatformList();
            // The time is saved when loading starts, not when it succeeds, so a failed load still
            // blocks the next minute.
            PreferenceUtils.putValue(activity.activity, "plan_curtime", cur_time);
        } else {
            activity.showToast("不能频繁刷新哦~");
            // Rejected pulls still call endRefreshing() here. Accepted pulls reach endRefreshing() through
            // PlatformListCallback.
            activity.bgaRefreshLayout.endRefreshing();
        }
    }
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        return false;
    }
}
