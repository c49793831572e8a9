/*
 * Retry handler for the praise screen. It sets statusBarTinted and, when the refresh layout
 * exists, starts a refresh, which PraiseRefreshListener turns into a reload from page 1.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

class PraiseRetryClickListener implements View.OnClickListener {
    final PraiseActivity activity;

    PraiseRetryClickListener(PraiseActivity activity) {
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
