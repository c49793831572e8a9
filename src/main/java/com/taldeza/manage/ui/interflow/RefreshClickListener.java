/*
 * Restarts the following/fans list's pull-to-refresh when tapped. It does nothing while the
 * activity's refresh layout is null.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final AttenAndFansActivity activity;

    RefreshClickListener(AttenAndFansActivity attenandfansactivity) {
        activity = attenandfansactivity;
    }

    @Override
    public void onClick( View view ) {
        if (activity.bgaRefreshLayout != null) activity.bgaRefreshLayout.beginRefreshing();
    }
}
