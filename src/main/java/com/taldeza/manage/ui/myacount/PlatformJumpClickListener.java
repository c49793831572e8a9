/*
 * Opens SunkPlatformActivity with the trade status given at construction as its key;
 * TradeWarnAdapter attaches this listener only to rows whose status is "1".
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import com.taldeza.manage.ui.privilege.SunkPlatformActivity;
import com.taldeza.manage.utils.ActivityUtils;

class PlatformJumpClickListener implements View.OnClickListener {
    private final TradeWarnAdapter adapter;
    private final String tradeStatus;

    PlatformJumpClickListener(TradeWarnAdapter adapter, String tradeStatus) {
        this.adapter = adapter;
        this.tradeStatus = tradeStatus;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.startActivityWithKey(adapter.activity, SunkPlatformActivity.class, tradeStatus);
    }
}
