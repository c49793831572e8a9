package com.taldeza.manage.adapter;

import android.app.Activity;
import android.view.View;

import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.platform.CheckFundsActivity;
import com.taldeza.manage.ui.platform.IWanttoInvestActivity;
import com.taldeza.manage.ui.platform.PrivilegeListActivity;
import com.taldeza.manage.utils.ActivityUtils;

import java.util.Map;

/**
 * Checks run in order: the privilege list by the params "id" first, then funds checking when
 * AppConfig.hasOpenFund is set, otherwise the invest page. The adapter's mContext must be an
 * Activity.
 */
class PlatformClickListener implements View.OnClickListener {
    final PlathomeAdapter adapter;
    final Map params;

    PlatformClickListener(PlathomeAdapter adapter, Map params) {
        this.adapter = adapter;
        this.params = params;
    }

    @Override
    public void onClick(View v) {
        if (adapter.isprivilige) {
            ActivityUtils.startActivityWithKey((Activity) adapter.mContext, PrivilegeListActivity.class, (String) params.get("id"));
        } else if (AppConfig.hasOpenFund) {
            ActivityUtils.startActivityWithKey((Activity) adapter.mContext, CheckFundsActivity.class, adapter.platformName);
        } else {
            ActivityUtils.startActivityWithIdName((Activity) adapter.mContext, IWanttoInvestActivity.class, adapter.platformUrl, adapter.platformName);
        }
    }
}
