package com.taldeza.manage.ui.manage;

import android.view.View;

/**
 * Retry button on the error layout that reloads the list from page 1.
 */
class ManageListRetryListener implements View.OnClickListener {

    final ManageListActivity activity;

    ManageListRetryListener(ManageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pageNum = 1;
        activity.requestLoanList();
    }
}
