/*
 * Retries the records list by resetting to page 1, clearing the records and loading again
 * directly, without starting the refresh layout or notifying the adapter.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

class TraderecAccountRetryClickListener implements View.OnClickListener {
    private final TraderecAccounActivity activity;

    TraderecAccountRetryClickListener(TraderecAccounActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.statusBarTinted = true;
        activity.page = 1;
        activity.records.clear();
        activity.loadRecords();
    }
}
