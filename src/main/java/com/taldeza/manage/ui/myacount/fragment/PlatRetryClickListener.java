/*
 * Retry action for the platform error view.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;

class PlatRetryClickListener implements View.OnClickListener {
    final MyPlatFromFragment fragment;

    PlatRetryClickListener(MyPlatFromFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.refreshLayout != null) {
            // Starting the layout's refresh runs the same path as a pull-down, reloading from page
            // 1.
            fragment.refreshLayout.beginRefreshing();
        }
    }
}
