/*
 * Opens the service agreement web page in HomeRegularWebActivity from the host activity of the
 * adapter's fragment; InvestListAdapter sets this listener on the agreement line of the
 * combined-account row.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;

import com.taldeza.manage.ui.myacount.HomeRegularWebActivity;
import com.taldeza.manage.utils.ActivityUtils;

class InvestAgreementClickListener implements View.OnClickListener {

    final InvestListAdapter adapter;

    InvestAgreementClickListener(InvestListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.startWebActivity(adapter.fragment.activity, HomeRegularWebActivity.class, "https://www.wealth-app.example/index/agreement?terminal=mobile", "乐投宝服务协议");
    }
}
