/*
 * Debounced click handler that calls DirectBindActivity.onClick with no arguments, so every view
 * it is attached to triggers the same action whichever one was tapped.
 */
package com.taldeza.manage.ui.manage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DirectBindClickListener extends DebouncingOnClickListener {

    final DirectBindActivity$$ViewBinder binder;

    final DirectBindActivity activity;

    DirectBindClickListener(DirectBindActivity$$ViewBinder binder, DirectBindActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
