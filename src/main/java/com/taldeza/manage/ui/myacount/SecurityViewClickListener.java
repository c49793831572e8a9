package com.taldeza.manage.ui.myacount;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler created by the view binder that passes the clicked view to
 * SecurityActivity.onClick. Repeat taps before the next frame are ignored.
 */
class SecurityViewClickListener extends DebouncingOnClickListener {
    final SecurityActivity$$ViewBinder binder;
    final SecurityActivity activity;

    SecurityViewClickListener(SecurityActivity$$ViewBinder binder, SecurityActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.onClick(p0);
    }
}
