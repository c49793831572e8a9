package com.taldeza.manage.ui.myacount;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.AppUtils;

import java.io.IOException;

/**
 * Checks the available balance before a bank card is unbound. The unbind dialog opens only when
 * the state is "200" and AVAIL_BAL is "0.00". A nonzero balance shows a toast asking the user to
 * withdraw first, and any other state does nothing.
 */
class SecurityBalanceCallback implements HttpCallback {
    final SecurityActivity activity;

    SecurityBalanceCallback(SecurityActivity securityActivity) {
        this.activity = securityActivity;
    }

    @Override
    public void onSuccess(String data) {
        JSONObject result = JSON.parseObject(data);
        String restate = result.getString("state");
        if ("200".equals(restate)) {
            JSONObject respresult = JSON.parseObject(result.getString("data"));
            // The balance is kept on the activity as lastMessage, so it stays readable after this
            // callback returns.
            this.activity.lastMessage = respresult.getString("AVAIL_BAL");
            // This is an exact text match. For example, "0.00" opens the dialog, while "0", "0.0",
            // an empty value or a missing value all lead to the withdraw toast.
            if (!TextUtils.isEmpty(this.activity.lastMessage) && this.activity.lastMessage.equals("0.00")) {
                AppUtils.showUnbindDialog(this.activity.activity, AppConfig.cardNo);
            } else {
                this.activity.showToast("您的的账户总资产不为零，请提现后再解绑。");
            }
        }
    }

    @Override
    public void onError(IOException exception) {
    }
}
