/*
 * Retries the trade reminder list by starting the refresh layout's refresh; with
 * TradeRefreshListener as delegate, that resets to page 1 and reloads.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

class TradeRetryClickListener implements View.OnClickListener {
    private final TradeActivity activity;

    TradeRetryClickListener(TradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.statusBarTinted = true;
        if (activity.bgaRefreshLayout != null)
            activity.bgaRefreshLayout.beginRefreshing();
    }
}
