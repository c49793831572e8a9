/*
 * Each click that passes ButterKnife's debouncing base reaches doClick, which forwards the clicked
 * view to MainFragment.onClick.
 */
package com.taldeza.manage.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainHotClickListener extends DebouncingOnClickListener {
    final MainFragment$$ViewBinder binder;
    final MainFragment fragment;

    MainHotClickListener(MainFragment$$ViewBinder binder, MainFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClick(v);
    }
}
