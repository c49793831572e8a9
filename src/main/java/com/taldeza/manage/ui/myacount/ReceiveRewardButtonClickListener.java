/*
 * Button click binding held by ReceiveRewardActivity's view binder. The debouncing base class
 * drops taps that come in quick succession, then forwards one tap to activity.onClick().
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReceiveRewardButtonClickListener extends DebouncingOnClickListener {
    final ReceiveRewardActivity$$ViewBinder binder;
    final ReceiveRewardActivity activity;

    ReceiveRewardButtonClickListener(ReceiveRewardActivity$$ViewBinder binder, ReceiveRewardActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick();
    }
}
