/*
 * Debounced click listener that forwards each click to MyFragment.onClick, so a second tap before
 * the debounce resets is dropped.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentClickListener extends DebouncingOnClickListener {
    final MyFragment$$ViewBinder binder;
    final MyFragment fragment;

    MyFragmentClickListener(MyFragment$$ViewBinder binder, MyFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
