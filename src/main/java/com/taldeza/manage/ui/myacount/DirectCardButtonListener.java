/*
 * Debounced click listener that passes taps on a view bound for DirectCardActivity to the
 * activity's onClick. It stores the binder but only the activity is used.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DirectCardButtonListener extends DebouncingOnClickListener {
    final DirectCardActivity$$ViewBinder binder;
    final DirectCardActivity activity;

    DirectCardButtonListener(DirectCardActivity$$ViewBinder directCardActivityViewBinder, DirectCardActivity directCardActivity) {
        super();
        binder = directCardActivityViewBinder;
        activity = directCardActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
