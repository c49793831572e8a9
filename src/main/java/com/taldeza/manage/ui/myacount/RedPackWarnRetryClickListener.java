/*
 * Retry handler for the warning screen. It sets statusBarTinted and, if the refresh layout exists,
 * starts a refresh, which RedPackWarnRefreshListener turns into a new fetchWarnList.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

class RedPackWarnRetryClickListener implements View.OnClickListener {
    final RedPackWarnActivity activity;

    RedPackWarnRetryClickListener(RedPackWarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.statusBarTinted = true;
        if (activity.bgaRefreshLayout != null) {
            activity.bgaRefreshLayout.beginRefreshing();
        }
    }
}
