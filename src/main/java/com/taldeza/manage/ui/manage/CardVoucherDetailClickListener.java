/*
 * Debounced click handler that hands the clicked view to CardVoucherDetailActivity.onClick, so the
 * activity can branch on which bound view was tapped; the base class filters rapid repeat taps.
 */
package com.taldeza.manage.ui.manage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CardVoucherDetailClickListener extends DebouncingOnClickListener {

    final CardVoucherDetailActivity$$ViewBinder binder;

    final CardVoucherDetailActivity activity;

    CardVoucherDetailClickListener(CardVoucherDetailActivity$$ViewBinder binder, CardVoucherDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
