/*
 * Handles the deposit-account opening response. With code "200" and a non-empty user number in
 * data, it stores that number in AppConfig.account and in preferences under an MD5-hashed key. It
 * then shows a dialog leading to SetMarketPwdActivity. Other codes show message as a toast, and a
 * blank body is ignored.
 */
package com.taldeza.manage.ui.myacount;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.Md5Utils;
import com.taldeza.manage.utils.PreferenceUtils;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

/**
 * 开户回调
 */
class OpenDepositCallback implements HttpCallback {

    private final OpenBankDepositActivity activity;

    OpenDepositCallback(OpenBankDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBody) {
        if (StringUtils.isNotBlank(responseBody)) {
            JSONObject jobj = JSON.parseObject(responseBody);
            String code = jobj.getString("code");
            String msg = jobj.getString("message");
            String userNo = jobj.getString("data");
            // A "200" response with empty data shows nothing.
            if (code.equals("200")) {
                if (StringUtils.isNotEmpty(userNo)) {
                    AppConfig.account = userNo;
                    // The key is the MD5 of "CARDNBR", so a reader must hash the same name to find
                    // the value.
                    PreferenceUtils.putString(activity.activity, Md5Utils.getStringMd5("CARDNBR"), userNo);
                    ActivityStack.getInstance().showBindDialog(activity.activity, "您的存管账户开通成功,请立即设置交易密码", SetMarketPwdActivity.class);
                }
            } else {
                activity.showToast(msg);
            }
        }
    }

    @Override
    public void onError(IOException e) {
        activity.showToast(e.getMessage());
    }
}
