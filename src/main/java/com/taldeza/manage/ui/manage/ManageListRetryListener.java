package com.taldeza.manage.ui.manage;

import android.view.View;

/**
 * Retry button on the error layout that reissues the list request for the current page.
 */
class ManageListRetryListener implements View.OnClickListener {

    final ManageListActivity activity;

    ManageListRetryListener(ManageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestLoanList();
    }
}
