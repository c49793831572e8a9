/*
 * On a state "0" response it goes on to bind activity.cardNumber through bindCard; any other state
 * shows the server's msg as a toast, and network errors are ignored.
 */
package com.taldeza.manage.ui.myacount;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;

/**
 * 绑定银行卡回调
 */
class BindBankVerifyCodeCallback implements HttpCallback {

    private final BindBankActivity activity;

    BindBankVerifyCodeCallback(BindBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBody) {
        JSONObject result = JSON.parseObject(responseBody);
        // Success here is state "0", not the "200" other callbacks in this package check.
        if (result.getString("state").equals("0")) {
            activity.bindCard(activity.cardNumber);
        } else {
            activity.showToast(result.getString("msg"));
        }
    }

    @Override
    public void onError(IOException e) {
        // Do nothing
    }
}
