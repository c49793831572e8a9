/*
 * Retry tap on the main fragment's error view. It reloads the same four data sets as a refresh,
 * but leaves statusBarTinted as it is.
 */
package com.taldeza.manage.ui.main;

import android.view.View;

class MainRetryClickListener implements View.OnClickListener {
    final MainFragment fragment;

    MainRetryClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadBanners();
        fragment.loadWebInfo();
       fragment.loadCircleList();
        fragment.loadLoanList();
    }
}
