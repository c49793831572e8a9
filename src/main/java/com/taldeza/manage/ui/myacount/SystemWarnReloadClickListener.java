/*
 * Reload button handler: it sets statusBarTinted and, if the refresh layout exists, starts its
 * pull-to-refresh.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

class SystemWarnReloadClickListener implements View.OnClickListener {
    final SystemWarnActivity activity;

    SystemWarnReloadClickListener(SystemWarnActivity ctx) {
        activity = ctx;
    }
    @Override
    public void onClick(View v) {
        activity.statusBarTinted = true;
        if (activity.bgaRefreshLayout != null) {
            activity.bgaRefreshLayout.beginRefreshing();
        }
    }
}
