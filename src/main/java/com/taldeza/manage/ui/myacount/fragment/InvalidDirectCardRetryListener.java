/*
 * On a click, starts a pull-down refresh on the fragment's refresh layout when it still exists, so
 * the reload runs through the layout's delegate.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;

class InvalidDirectCardRetryListener implements View.OnClickListener {

    final InvalidDirectCardFragment fragment;

    InvalidDirectCardRetryListener(InvalidDirectCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.refreshLayout != null)
            fragment.refreshLayout.beginRefreshing();
    }
}
