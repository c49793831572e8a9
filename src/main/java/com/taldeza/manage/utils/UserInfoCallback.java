/*
 * On a 200 response, reads the card number, real name, scureID and uid from the data object. It
 * copies them into AppConfig's static fields and saves each one through PreferenceUtils. Other
 * codes change nothing, and an IOException is shown as a toast with its message.
 */
package com.taldeza.manage.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.base.BaseActivity;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.config.AppConfig;

import java.io.IOException;

final class UserInfoCallback implements HttpCallback {
    final BaseActivity activity;

    UserInfoCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        JSONObject result = JSON.parseObject(body);
        if (result.getString("code").equals("200")) {
            JSONObject data = JSON.parseObject(result.getString("data"));
            String cardNo = data.getString("card_no");
            String realName = data.getString("realname");
            String scureId = data.getString("scureID");
            String userId = data.getString("uid");

            AppConfig.realName = realName;
            AppConfig.scureId = scureId;
            AppConfig.cardNo = cardNo;
            AppConfig.userId = userId;

            // Each key is the MD5 of a plain name, so code that reads these values back must hash
            // the same strings.
            PreferenceUtils.put(activity, Md5Utils.getStringMd5("user_id"), AppConfig.userId);
            PreferenceUtils.put(activity, Md5Utils.getStringMd5("realname"), AppConfig.realName);
            PreferenceUtils.put(activity, Md5Utils.getStringMd5("scureID"), AppConfig.scureId);
            PreferenceUtils.put(activity, Md5Utils.getStringMd5("card_no"), AppConfig.cardNo);
        }
    }

    @Override
    public void onError(IOException e) {
        activity.showToast(e.getMessage());
    }
}
