/*
 * Forwards each click to the card voucher detail activity's onClick, through ButterKnife's
 * DebouncingOnClickListener, which drops repeated clicks that arrive too close together before
 * doClick runs.
 */
package com.taldeza.manage.ui.manage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityClickListener extends DebouncingOnClickListener {
    final CardVoucherDetailActivity$$ViewBinder binder;
    final CardVoucherDetailActivity activity;

    ActivityClickListener(CardVoucherDetailActivity$$ViewBinder binder, CardVoucherDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
