/*
 * Begins a pull-to-refresh on the hot news fragment's refresh layout when the view is clicked.
 */
package com.taldeza.manage.ui.information;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final HotNewsFragment fragment;

    RefreshClickListener(HotNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.materialRefreshLayout.beginRefreshing();
    }
}
