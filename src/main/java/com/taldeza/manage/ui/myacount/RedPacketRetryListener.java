package com.taldeza.manage.ui.myacount;

import android.view.View;

/**
 * Retry handler for the error page. It reruns fetchCoupons, the same request that a pull-down
 * makes.
 */
class RedPacketRetryListener implements View.OnClickListener {
    final RedPacketActivity activity;

    RedPacketRetryListener(RedPacketActivity redPacketActivity) {
        this.activity = redPacketActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.fetchCoupons();
    }
}
