/*
 * Shows the user count and total income on MainFragment from a code "200" reply, formatting both
 * with the shared MainFragment.DECIMAL_FORMAT. The error overlay is dismissed and refreshing is
 * ended first. A different code, or an I/O error, shows error type 1.
 */
package com.taldeza.manage.ui.main;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;

class UserStatsCallback implements HttpCallback {
    final MainFragment fragment;

    UserStatsCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        fragment.main_error_layout.dismiss();
        fragment.main_refreshLayout.endRefreshing();
        JSONObject mObject = JSON.parseObject(result);
        if (mObject.getString("code").equals("200")) {
            JSONObject data = JSON.parseObject(mObject.getString("data"));
            // usernum and income arrive as strings and are parsed to double before formatting. A
            // missing or non-numeric value throws during parsing, so neither view is updated.
            String usernum = data.getString("usernum");
            String income = data.getString("income");
            fragment.userNum.setText(MainFragment.DECIMAL_FORMAT.format(Double.parseDouble(usernum)));
            fragment.userEarnPay.setText(MainFragment.DECIMAL_FORMAT.format(Double.parseDouble(income)));
        } else {
            fragment.main_refreshLayout.endRefreshing();
            fragment.main_error_layout.setErrorType(1);
        }
    }

    @Override
    public void onError(IOException e) {
        fragment.main_refreshLayout.endRefreshing();
        fragment.main_error_layout.setErrorType(1);
    }
}
