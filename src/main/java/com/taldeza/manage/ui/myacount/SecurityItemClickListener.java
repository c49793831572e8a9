package com.taldeza.manage.ui.myacount;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler from the view binder for another bound view. It passes the clicked view
 * straight to SecurityActivity.onClick, and the base class drops rapid repeat taps.
 */
class SecurityItemClickListener extends DebouncingOnClickListener {
    final SecurityActivity$$ViewBinder binder;
    final SecurityActivity activity;

    SecurityItemClickListener(SecurityActivity$$ViewBinder binder, SecurityActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.onClick(p0);
    }
}
