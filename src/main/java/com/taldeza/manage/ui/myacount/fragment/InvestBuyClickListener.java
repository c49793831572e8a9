/*
 * Handles a tap on the intoSeason button of InvestListAdapter's combined-account row. Nothing
 * happens unless AppUtils.checkBankOpened passes. After that, a non-null buy tip on the item is
 * shown as a toast; otherwise the web page opens in HomeRegularWebActivity with an empty title.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;

import com.taldeza.manage.bean.InvesData;
import com.taldeza.manage.ui.myacount.HomeRegularWebActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;

class InvestBuyClickListener implements View.OnClickListener {

    final InvestListAdapter adapter;
    final InvesData data;

    InvestBuyClickListener(InvestListAdapter adapter, InvesData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.checkBankOpened(adapter.fragment.activity)) {
            if (data.getBuy_tip() != null) {
                adapter.fragment.activity.showToast(data.getBuy_tip());
            } else {
                ActivityUtils.startWebActivity(adapter.fragment.activity, HomeRegularWebActivity.class, "https://www.wealth-app.example/ltbetf/withdraw", "");
            }
        }
    }
}
