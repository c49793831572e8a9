/*
 * Retry button handler: it clears the fragment's statusBarTinted flag and asks the refresh layout
 * to begin refreshing again.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

class DynamicRetryClickListener implements View.OnClickListener {
    final DynamicListFragment fragment;

    DynamicRetryClickListener(DynamicListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.bgaRefreshLayout != null) {
            this.fragment.statusBarTinted = false;
        }
        this.fragment.bgaRefreshLayout.beginRefreshing();
    }
}
