/*
 * Handles the available-balance response for MyFragment. When state is "200" it parses the nested
 * data JSON. It writes AVAIL_BAL into tvKeyongNum, and AVAIL_BAL plus fragment.lucre into
 * tvTotalNum, both formatted as money. Network errors leave both views unchanged.
 */
package com.taldeza.manage.ui.myacount;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.AppUtils;

import java.io.IOException;

/**
 * 更新可用余额回调
 */
class BalanceUpdateCallback implements HttpCallback {

    private final MyFragment fragment;

    BalanceUpdateCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseBody) {
        JSONObject json = JSON.parseObject(responseBody);
        if ("200".equals(json.getString("state"))) {
            JSONObject data = JSON.parseObject(json.getString("data"));
            try {
                // If AVAIL_BAL is missing or not numeric, Double.valueOf throws and the catch
                // shows the raw string instead.
                fragment.tvKeyongNum.setText(AppUtils.formatMoney(Double.valueOf(data.getString("AVAIL_BAL"))));
            } catch (Exception e) {
                fragment.tvKeyongNum.setText(data.getString("AVAIL_BAL"));
            }
            try {
                // The total adds fragment.lucre as it stands when this response arrives, e.g.
                // AVAIL_BAL "100" with lucre 50.0 gives formatMoney(150.0).
                fragment.tvTotalNum.setText(AppUtils.formatMoney(Double.valueOf(data.getString("AVAIL_BAL")) + fragment.lucre));
            } catch (Exception e) {
                fragment.tvTotalNum.setText(data.getString("AVAIL_BAL"));
            }

        }
    }

    @Override
    public void onError(IOException e) {
        // Do nothing
    }
}
