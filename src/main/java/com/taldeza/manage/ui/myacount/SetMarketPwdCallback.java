package com.taldeza.manage.ui.myacount;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.AppUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Handles the user-info reply before the trade password is reset. On code "200" it stores the
 * returned fields on the activity, builds the reset request parameters, sorts them with
 * AppUtils.sortParams and passes them to requestSign. This reply uses "code" and "message" keys,
 * not the state and msg keys used by the other callbacks here.
 */
class SetMarketPwdCallback implements HttpCallback {
    final SetMarketPwdActivity activity;

    SetMarketPwdCallback(SetMarketPwdActivity marketPwdActivity) {
        this.activity = marketPwdActivity;
    }

    @Override
    public void onSuccess(String data) {
        JSONObject jsonObject = JSON.parseObject(data);
        String code = jsonObject.getString("code");
        if (code.equals("200")) {
            // The try covers parsing, building the map and the requestSign call. A failure in any
            // of them shows the same "获取个人信息失败" toast.
            try {
                JSONObject obj = JSON.parseObject(jsonObject.getString("data"));
                // The mapping is mobile into tradePwdHint, realname into tradePwdSubtitle, scureID
                // into tradePwdUrl and card_no into tradePwdTitle. The parameters below read them
                // back through these field names.
                this.activity.tradePwdHint = obj.getString("mobile");
                this.activity.tradePwdSubtitle = obj.getString("realname");
                this.activity.tradePwdUrl = obj.getString("scureID");
                this.activity.tradePwdTitle = obj.getString("card_no");
                Map<String, String> param = new HashMap<>();
                // CARDNBR comes from AppConfig.electronicAccount, not from the card_no just read.
                // IDNO, PHONE and NAME come from the fields set above.
                param.put("CARDNBR", AppConfig.electronicAccount);
                param.put("IDNO", this.activity.tradePwdUrl);
                param.put("IDTYPE", "01");
                param.put("PHONE", this.activity.tradePwdHint);
                param.put("NAME", this.activity.tradePwdSubtitle);
                param.put("BANKCODE", "30050000");
                param.put("RESETPWD_SURL", "https://www.lending-app.example/member/safe");
                param.put("RESETPWD_FURL", "https://www.lending-app.example/member/safe");
                param.put("BACKGROUND_URL", "https://www.platform.example/pay/getpassword");
                param.put("COINSTCODE", "YOUR_COINST_CODE");
                param.put("COINSTCHANNEL", "000002");
                // ACQRES comes from the shared config, like CARDNBR.
                param.put("ACQRES", AppConfig.acqRes);
                Map<String, String> pm = AppUtils.sortParams(param);
                // requestSign receives the sorted map, not the HashMap, whose iteration order is
                // not defined.
                this.activity.requestSign(pm);
            } catch (Exception e) {
                this.activity.showToast("获取个人信息失败");
            }
        } else {
            // For a non-200 code, the server's message is shown and no signing request is made.
            this.activity.showToast(jsonObject.getString("message"));
        }
    }

    @Override
    public void onError(IOException exception) {
    }
}
