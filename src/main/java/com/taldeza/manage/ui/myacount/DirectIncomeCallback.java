/*
 * Ends MyFragment's pull-to-refresh. For a code "200" result, it shows data.total_gain as a
 * money-formatted label in myDirectInvestment, wrapped in fixed text before and after the amount.
 */
package com.taldeza.manage.ui.myacount;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.JsonResultUtils;

import java.io.IOException;

/**
 * 直投收益回调
 */
class DirectIncomeCallback implements HttpCallback {

    private final MyFragment fragment;

    DirectIncomeCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseBody) {
        // Refreshing is ended first so the indicator stops even when the parsing below fails.
        fragment.refreshLayout.endRefreshing();
        try {
            GetResultData result = JsonResultUtils.parseResult(responseBody);
            if ("200".equals(result.getCode())) {
                JSONObject data = JSON.parseObject(result.getData());
                fragment.myDirectInvestment.setText("累计直投收益" + AppUtils.formatMoney(Double.valueOf(data.getString("total_gain"))) + "元");
            }
        } catch (Exception ex) {
            // A parse failure or a non-numeric total_gain lands here and leaves the label
            // unchanged.
            fragment.refreshLayout.endRefreshing();
        }
    }

    @Override
    public void onError(IOException e) {
        // Do nothing
    }
}
