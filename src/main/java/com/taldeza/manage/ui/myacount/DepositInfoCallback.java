/*
 * Prefills OpenBankDepositActivity's name and ID-card fields from a code "200" response's data
 * (realname and scureID). A field is left as it is when its value is null or empty. A network
 * error is shown as a toast with the exception message.
 */
package com.taldeza.manage.ui.myacount;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

/**
 * 用户信息回调
 */
class DepositInfoCallback implements HttpCallback {

    private final OpenBankDepositActivity activity;

    DepositInfoCallback(OpenBankDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBody) {
        JSONObject jobj = JSON.parseObject(responseBody);
        // data arrives as a JSON string nested in the response, so it is parsed a second time
        // before its fields are read.
        if (jobj.getString("code").equals("200")) {
            JSONObject job = JSON.parseObject(jobj.getString("data"));
            String realname = job.getString("realname");
            String cardNum = job.getString("scureID");

            if (StringUtils.isNotEmpty(realname)) {
                activity.nameEdit.setText(realname);
            }
            if (StringUtils.isNotEmpty(cardNum)) {
                activity.idCardEdit.setText(cardNum);
            }
        }
    }

    @Override
    public void onError(IOException e) {
        activity.showToast(e.getMessage());
    }
}
