/*
 * Opens JumpGotoActivity with the redirect url from a "200" reply and the activity's pName. Other
 * codes and network errors do nothing.
 */
package com.taldeza.manage.ui.myacount;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.ui.platform.JumpGotoActivity;
import com.taldeza.manage.utils.ActivityUtils;

import java.io.IOException;

/**
 * 跳转链接请求回调
 */
class JumpRedirectCallback implements HttpCallback {
    final DirectInvestPlatformActivity activity;

    JumpRedirectCallback(DirectInvestPlatformActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        JSONObject jsonObject = JSON.parseObject(json);
        if (jsonObject.getString("code").equals("200")) {
            // The data field is read back as a string and parsed a second time to reach its
            // redirect key.
            JSONObject data = JSON.parseObject(jsonObject.getString("data"));
            String redirect = data.getString("redirect");
            ActivityUtils.startActivityWithIdName(activity.activity, JumpGotoActivity.class, redirect, activity.pName);
        }
    }

    @Override
    public void onError(IOException e) {

    }
}
