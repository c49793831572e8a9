/*
 * Third debounced click forwarder for DirectCardActivity: it hands each tap on its bound view to
 * the activity's onClick and keeps the binder without using it.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DirectCardThirdButtonListener extends DebouncingOnClickListener {
    final DirectCardActivity$$ViewBinder binder;
    final DirectCardActivity activity;

    DirectCardThirdButtonListener(DirectCardActivity$$ViewBinder directCardActivityViewBinder, DirectCardActivity directCardActivity) {
        super();
        binder = directCardActivityViewBinder;
        activity = directCardActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
