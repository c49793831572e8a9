/*
 * Click handler that asks PendingDsFragment's refresh layout to begin refreshing.
 */
package com.taldeza.manage.ui.accountbook;

import android.view.View;

class PendingDsEmptyClickListener implements View.OnClickListener {
    final PendingDsFragment fragment;

    PendingDsEmptyClickListener(PendingDsFragment hostFragment) {
        fragment = hostFragment;
    }

    @Override
    public void onClick(View view) {
        // The tap does nothing while refreshLayout is null.
        if (fragment.refreshLayout != null)
            fragment.refreshLayout.beginRefreshing();
    }
}
