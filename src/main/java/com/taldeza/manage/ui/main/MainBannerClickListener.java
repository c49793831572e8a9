/*
 * ButterKnife's DebouncingOnClickListener base calls doClick only for clicks it does not debounce.
 * Each such click is passed on to MainFragment.onClick with the clicked view.
 */
package com.taldeza.manage.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainBannerClickListener extends DebouncingOnClickListener {
    final MainFragment$$ViewBinder binder;
    final MainFragment fragment;

    MainBannerClickListener(MainFragment$$ViewBinder binder, MainFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClick(v);
    }
}
