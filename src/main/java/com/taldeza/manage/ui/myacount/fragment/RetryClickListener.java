/*
 * Handles a tap on the retry view by starting a refresh on the fragment's refresh layout, and does
 * nothing when that layout is null.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final CollectPostsFragment fragment;


    RetryClickListener(CollectPostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (null != fragment.refreshLayout) {
            fragment.refreshLayout.beginRefreshing();
        }
    }
}
