package com.taldeza.manage.ui.myacount;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.Md5Utils;

import java.io.IOException;

/**
 * Reads the trade-password status from the server and updates the security screen. On state "200",
 * PIN_RSTS is stored in the shared config and in preferences, and the trade-password row is shown
 * with a set or change label. Other states show the server's msg.
 */
class SecurityPinStatusCallback implements HttpCallback {
    final SecurityActivity activity;

    SecurityPinStatusCallback(SecurityActivity securityActivity) {
        this.activity = securityActivity;
    }

    @Override
    public void onSuccess(String data) {
        JSONObject result = JSON.parseObject(data);
        String restate = result.getString("state");
        if ("200".equals(restate)) {
            JSONObject respresult = JSON.parseObject(result.getString("data"));
            // The value lives in both the static AppConfig.pinStatus and the preference stored
            // under the MD5 of "PIN_RSTS". Code reading either one sees the same status.
            AppConfig.pinStatus = respresult.getString("PIN_RSTS");
            this.activity.putPref(Md5Utils.getStringMd5("PIN_RSTS"), AppConfig.pinStatus);
            // The row becomes visible only after the status is known, so its label is never shown
            // out of date.
            this.activity.moreUserUpdTraPsw.setVisibility(View.VISIBLE);
            //如果AppConfig.pinStatus等于0，说明未设置交易密码，反之则已设置交易密码
            if ("0".equals(AppConfig.pinStatus)) {
                this.activity.moreUserUpdTraPswTv.setText("设置交易密码");
            } else {
                this.activity.moreUserUpdTraPswTv.setText("修改交易密码");
            }
        } else {
            // On failure the row's visibility is left as it was.
            this.activity.showToast(result.getString("msg"));
        }
    }

    @Override
    public void onError(IOException exception) {
    }
}
