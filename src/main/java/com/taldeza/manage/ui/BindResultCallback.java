/*
 * Handles the server reply to a bind request. On code "200" it reads tytoken from the data object,
 * keeps it in AppConfig and in the activity's preferences, shows a success toast and closes the
 * activity. Any other code shows the server's message.
 */
package com.taldeza.manage.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.Md5Utils;

import java.io.IOException;

class BindResultCallback implements HttpCallback {
    final BindWdtyUserActivity activity;

    BindResultCallback(BindWdtyUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        JSONObject obj = JSON.parseObject(s);
        if ("200".equals(obj.getString("code"))) {
            obj = obj.getJSONObject("data");
            AppConfig.tyToken = obj.getString("tytoken");

            // The preference key is the MD5 of the literal "tytoken", so any code reading this
            // value back must hash the same key.
            activity.prefs.edit().putString(Md5Utils.getStringMd5("tytoken"), AppConfig.tyToken).apply();
            activity.showToast("绑定成功");
            activity.finish();
        } else {
            activity.showToast(obj.getString("message"));
        }
    }

    @Override
    public void onError(IOException e) {

    }
}
