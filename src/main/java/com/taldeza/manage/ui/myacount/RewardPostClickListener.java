package com.taldeza.manage.ui.myacount;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler created by the view binder that starts postRedPack on the reward screen.
 * Repeat taps before the next frame are dropped by the base class.
 */
class RewardPostClickListener extends DebouncingOnClickListener {
    final RewardActivity$$ViewBinder binder;
    final RewardActivity activity;

    RewardPostClickListener(RewardActivity$$ViewBinder binder, RewardActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.postRedPack();
    }
}
