/*
 * Routes a tap on a reward trade reminder: a positive cash amount opens RewardActivity, and
 * anything else opens SunkPlatformActivity with key "6".
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import com.taldeza.manage.bean.TradeWarnData;
import com.taldeza.manage.ui.privilege.SunkPlatformActivity;
import com.taldeza.manage.utils.ActivityUtils;

import org.apache.commons.lang3.StringUtils;

class RewardJumpClickListener implements View.OnClickListener {
    private final TradeWarnAdapter adapter;
    private final TradeWarnData tradeWarnData;

    RewardJumpClickListener(TradeWarnAdapter adapter, TradeWarnData tradeWarnData) {
        this.adapter = adapter;
        this.tradeWarnData = tradeWarnData;
    }

    @Override
    public void onClick(View v) {
        String cash = tradeWarnData.getCash();
        // Null or empty cash skips parsing and gives key "6", as do "0" and "-1"; "12.5" opens the
        // reward screen. Non-numeric text throws NumberFormatException.
        if (!StringUtils.isEmpty(cash) && !(Double.parseDouble(cash) <= 0)) {
            ActivityUtils.startActivity(adapter.activity, RewardActivity.class);
        } else {
            ActivityUtils.startActivityWithKey(adapter.activity, SunkPlatformActivity.class, "6");
        }
    }
}
