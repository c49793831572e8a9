/*
 * Handles the response to a binding request. Three response codes either open CompleInforActivity
 * with a mode key or show the server message. Any other code is treated as success: the returned
 * token is stored in AppConfig and in the activity's preferences.
 */
package com.taldeza.manage.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.base.BaseActivity;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.CompleInforActivity;

import java.io.IOException;

final class BindCodeCallback implements HttpCallback {
    final BaseActivity activity;

    BindCodeCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        JSONObject result = JSON.parseObject(body);
        String code = result.getString("code");
        // Codes 7057 and 7056 both open CompleInforActivity, with the keys namebind and pwbind.
        // Code 7055 only shows the server message.
        if ("7057".equals(code)) {
            ActivityUtils.startActivityWithKey(activity, CompleInforActivity.class, "namebind");
        } else if ("7055".equals(code)) {
            ToastUtils.show(result.getString("message"));
        } else if ("7056".equals(code)) {
            ActivityUtils.startActivityWithKey(activity, CompleInforActivity.class, "pwbind");
        } else {
            // Every code not listed above, including any unlisted error code, takes this branch.
            // The data field must then be a JSON object holding tytoken. The token is saved under
            // the MD5 of the plain key name.
            AppConfig.tyToken = JSON.parseObject(result.getString("data")).getString("tytoken");
            activity.prefs.edit()
                    .putString(Md5Utils.getStringMd5("tytoken"), AppConfig.tyToken)
                    .apply();
        }
    }

    @Override
    public void onError(IOException e) {
    }
}
