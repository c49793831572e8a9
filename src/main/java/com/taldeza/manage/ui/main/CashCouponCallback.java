/*
 * Handles the cash-coupon list response. When the message is "ok" it parses the data array, raises
 * the fragment's isLoading flag if any coupon came back, and then calls the fragment's loadNotice;
 * MainNoticeCallback reads that flag.
 */
package com.taldeza.manage.ui.main;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.CashCouponData;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;
import java.util.List;

class CashCouponCallback implements HttpCallback {
    MainFragment fragment;

    CashCouponCallback(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public void onSuccess(String response) {
        JSONObject object = JSON.parseObject(response);
        String msg = object.getString("message");
        if ("ok".equals(msg)) {
            List<CashCouponData> dataBeen = JSON.parseArray(
                    object.getString("data"), CashCouponData.class
            );
            // An empty list leaves isLoading unchanged rather than clearing it, and loadNotice
            // still runs whenever the message is ok.
            if (!dataBeen.isEmpty()) {
                fragment.isLoading = true;
            }
            fragment.loadNotice();
        }
    }

    @Override
    public void onError(IOException e) {

    }
}
