/*
 * Parses the fund list for a company, requested by PlatformHomeActivity.loadFunds, into the
 * activity's fundDates and fundStatuses lists. It then sets the app-wide AppConfig.hasOpenFund
 * flag, which the activity's action button reads to choose between the fund check screen and the
 * invest screen.
 */
package com.taldeza.manage.ui.platform;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.FundDate;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.config.AppConfig;

import java.io.IOException;

class FundDateCallback implements HttpCallback {

    final PlatformHomeActivity activity;

    FundDateCallback(PlatformHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        JSONObject result = JSON.parseObject(response);
        // This service reports success with state "0", unlike the "200" code checked by the other
        // callbacks; on any other state both lists and the flag keep their previous values.
        if ("0".equals(result.getString("state"))) {
            String fund_date = result.getString("data");
            // Both lists are cleared before refilling, so a repeated load replaces the entries
            // rather than duplicating them, and fundStatuses stays index-aligned with fundDates.
            activity.fundDates.clear();
            activity.fundStatuses.clear();
            activity.fundDates.addAll(JSON.parseArray(fund_date, FundDate.class));
            for (int i = 0; i < activity.fundDates.size(); i++) {
                String status = activity.fundDates.get(i).getStatus();
                activity.fundStatuses.add(status);
            }

            // True if at least one fund has status "1"; an empty list yields false.
            AppConfig.hasOpenFund = activity.fundStatuses.contains("1");
        }
    }

    @Override
    public void onError(IOException e) {

    }
}
