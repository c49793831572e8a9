/*
 * Retry button on the account home screen. It sets statusBarTinted and reloads the summary and the
 * platform list, passing firstLoad where the pull-to-refresh path passes true.
 */
package com.taldeza.manage.ui.accountbook;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final WdAccountHomeActivity activity;

    RefreshClickListener(WdAccountHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.statusBarTinted = true;
        activity.loadData();
        activity.loadCompanies(activity.firstLoad);
    }
}
