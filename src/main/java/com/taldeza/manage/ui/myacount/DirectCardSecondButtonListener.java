/*
 * Second debounced click forwarder for DirectCardActivity: every tap on its bound view is handed
 * to the activity's onClick, and the stored binder is not used.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DirectCardSecondButtonListener extends DebouncingOnClickListener {
    final DirectCardActivity$$ViewBinder binder;
    final DirectCardActivity activity;

    DirectCardSecondButtonListener(DirectCardActivity$$ViewBinder directCardActivityViewBinder, DirectCardActivity directCardActivity) {
        super();
        binder = directCardActivityViewBinder;
        activity = directCardActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
