/*
 * Retry click handler that starts the refresh layout's refresh in code, and does nothing while
 * DirectCardActivity's bgaRefreshLayout is null.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

class DirectCardRetryListener implements View.OnClickListener {

    final DirectCardActivity activity;

    DirectCardRetryListener(DirectCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.bgaRefreshLayout != null) {
            activity.bgaRefreshLayout.beginRefreshing();
        }
    }
}
