/*
 * Each click that passes ButterKnife's debouncing base is forwarded, with its view, to
 * MainFragment.onClick, which handles all of these bound clicks.
 */
package com.taldeza.manage.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainMenuClickListener extends DebouncingOnClickListener {
    final MainFragment$$ViewBinder binder;
    final MainFragment fragment;

    MainMenuClickListener(MainFragment$$ViewBinder binder, MainFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClick(v);
    }
}
