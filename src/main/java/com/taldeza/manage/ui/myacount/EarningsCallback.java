/*
 * Fills MyFragment's earnings view and stores total_rights in fragment.lucre for later balance
 * totals. With skipDetails false it also fills the available and total views from this response;
 * with it true it calls requestLucre() instead. State "81" logs the user out with msg. The refresh
 * indicator ends after handling a parsed response and on network errors.
 */
package com.taldeza.manage.ui.myacount;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.AppUtils;

import java.io.IOException;

/**
 * 个人累计收益回调
 */
class EarningsCallback implements HttpCallback {

    private final MyFragment fragment;
    /** 为 true 时不在此处显示可用余额与总资产，改为调用 requestLucre() */
    private final boolean skipDetails;

    EarningsCallback(MyFragment fragment, boolean skipDetails) {
        this.fragment = fragment;
        this.skipDetails = skipDetails;
    }

    @Override
    public void onSuccess(String responseBody) {

        final JSONObject json = JSON.parseObject(responseBody);
        // Cleared before the state check, so every parsed response resets it whatever the state.
        fragment.statusBarTinted = false;

        if ("0".equals(json.getString("state"))) {
            final JSONObject data = JSON.parseObject(json.getString("data"));
            try {
                // lucre is assigned before total_earnings is parsed, so a bad total_earnings still
                // keeps the new lucre; a bad total_rights leaves lucre unchanged and shows the raw
                // total_earnings.
                fragment.lucre = Double.valueOf(data.getString("total_rights"));
                fragment.tvAvailableNum.setText(AppUtils.formatMoney(Double.valueOf(data.getString("total_earnings"))));
            } catch (Exception e) {
                fragment.tvAvailableNum.setText(data.getString("total_earnings"));
            }

            if (!skipDetails) {
                fragment.tvKeyongNum.setText(data.getString("available"));
                try {
                    fragment.tvTotalNum.setText(AppUtils.formatMoney(Double.valueOf(data.getString("total_rights"))));
                } catch (Exception e) {
                    fragment.tvTotalNum.setText(data.getString("total_rights"));
                }
            } else {
                fragment.requestLucre();
            }

        } else if ("81".equals(json.getString("state"))) {
            fragment.activity.logout(json.getString("msg"));
        }
        fragment.refreshLayout.endRefreshing();
    }

    @Override
    public void onError(IOException e) {
        fragment.refreshLayout.endRefreshing();
    }
}
