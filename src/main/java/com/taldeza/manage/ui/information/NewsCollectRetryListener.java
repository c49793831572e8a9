/*
 * Restarts a favorites refresh when the error layout is tapped, and skips the call while the
 * refresh layout is still null.
 */
package com.taldeza.manage.ui.information;

import android.view.View;

class NewsCollectRetryListener implements View.OnClickListener {
    final NewsCollectFragment fragment;

    NewsCollectRetryListener(NewsCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.refreshLayout != null)
            fragment.refreshLayout.beginRefreshing();
    }
}
