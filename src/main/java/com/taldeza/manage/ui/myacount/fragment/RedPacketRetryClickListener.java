/*
 * Retry action for the red-packet error view.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;

class RedPacketRetryClickListener implements View.OnClickListener {
    final RedPacketFragment fragment;

    RedPacketRetryClickListener(RedPacketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The coupons are loaded directly, without starting the refresh layout's animation.
        fragment.loadCoupons();
    }
}
