/*
 * Handles the reply that completes a user's info. JsonResultUtils parses the body, and on code
 * "200" the data string is parsed again to read tytoken. The token is then kept in AppConfig and
 * in preferences under an MD5-hashed key. Any other code shows the server's message as a toast.
 */
package com.taldeza.manage.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.utils.Md5Utils;
import com.taldeza.manage.utils.ToastUtils;

import java.io.IOException;

class CompleteInfoCallback implements HttpCallback {
    final CompleInforActivity activity;

    CompleteInfoCallback(CompleInforActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        GetResultData result = JsonResultUtils.parseResult(s);
        if ("200".equals(result.getCode())) {
            JSONObject obj = JSON.parseObject(result.getData());
            AppConfig.tyToken = obj.getString("tytoken");

            activity.prefs.edit().putString(Md5Utils.getStringMd5("tytoken"), AppConfig.tyToken).apply();
            // finishAll closes the activities tracked by ActivityStack, and this activity then
            // finishes as well.
            ActivityStack.getInstance().finishAll();
            activity.finish();
        } else {
            ToastUtils.show(result.getMessage());
        }
    }

    @Override
    public void onError(IOException e) {
    }
}
