/*
 * Shows whether a contract is signed, based on the server's seri_no field, on one of two settings
 * labels chosen by type. A type of 1 updates the credit-invest label and any other type updates
 * the author-status label. State "200" is success; any other state shows a server-error toast, and
 * network errors are ignored.
 */
package com.taldeza.manage.ui.myacount;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

class ContractStatusCallback implements HttpCallback {
    final SettingActivity activity;
    final int type;

    ContractStatusCallback(SettingActivity ctx, int signType) {
        activity = ctx;
        type = signType;
    }
    @Override
    public void onSuccess(String responseString) {
        JSONObject jsonObject = JSON.parseObject(responseString);
        if(jsonObject.getString("state").equals("200")) {
            JSONObject data = JSON.parseObject(jsonObject.getString("data"));
            String s = data.getString("seri_no");
            // An empty or missing seri_no leaves both labels unchanged.
            if(!StringUtils.isEmpty(data.getString("seri_no"))) {
                // a serial number of "0" means no contract has been signed yet
                if(s.equals("0")) {
                    if(type == 1) {
                        activity.creditInvestAuthText.setText("未签约");
                    } else {
                        activity.authorStatusText.setText("未签约");
                    }
                } else if(type == 1) {
                    activity.creditInvestAuthText.setText("已签约");
                } else {
                    activity.authorStatusText.setText("已签约");
                }
            }
        } else {
            activity.showToast("服务器异常");
        }
    }

    @Override
    public void onError(IOException iOException) {

    }
}
