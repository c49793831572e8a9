/*
 * Handles the redirect response: on code 200 it reads redirect from the nested data string and
 * opens JumpGotoActivity with it and the activity's panicBuyingFlag. Other codes and network
 * errors open nothing.
 */
package com.taldeza.manage.ui.manage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.ui.platform.JumpGotoActivity;
import com.taldeza.manage.utils.ActivityUtils;

import java.io.IOException;

class RedirectCallback implements HttpCallback {
    final ManageDetailsActivity activity;

    RedirectCallback(ManageDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String str) {
        JSONObject data = JSON.parseObject(str);
        if (data.getString("code").equals("200")) {
            // The data field is itself a JSON string, so it is parsed a second time.
            String redirect = JSON.parseObject(data.getString("data")).getString("redirect");
            ActivityUtils.startActivityWithIdName(activity, JumpGotoActivity.class, redirect, activity.panicBuyingFlag);
        }
    }

    @Override
    public void onError(IOException e) {
    }
}
