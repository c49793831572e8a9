/*
 * On a code "200" user-info response, stores uid, uname and sightml in MyFragment fields and in
 * the global AppConfig, and shows the name. It saves three values to the activity's preferences
 * under MD5-hashed keys and loads the avatar for the uid. Other codes show message through
 * ToastUtils, and network errors are ignored.
 */
package com.taldeza.manage.ui.myacount;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.ImageUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.Md5Utils;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.utils.ToastUtils;

import java.io.IOException;

/**
 * 用户信息回调
 */
class UserInfoCallback implements HttpCallback {

    private final MyFragment fragment;

    UserInfoCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseBody) {
        final GetResultData result = JsonResultUtils.parseResult(responseBody);
        if ("200".equals(result.getCode())) {
            JSONObject userInfo = JSON.parseObject(result.getData());
            fragment.accountName = userInfo.getString("uid");
            fragment.electronicAccount = userInfo.getString("sightml");
            fragment.tv_login_name.setText(userInfo.getString("uname"));
            // accountName was just assigned uid, so AppConfig.userId and the fragment field hold
            // the same value.
            AppConfig.userId = fragment.accountName;
            AppConfig.userName = userInfo.getString("uname");
            AppConfig.sightml = userInfo.getString("sightml");
            // Each put uses its own editor and apply(), so the three writes are committed
            // separately and asynchronously.
            fragment.activity.prefs.edit().putString(Md5Utils.getStringMd5("tyId"), AppConfig.userId).apply();
            fragment.activity.prefs.edit().putString(Md5Utils.getStringMd5("tyName"), AppConfig.userName).apply();
            // The key hashed from "uname" stores electronicAccount, which holds the sightml value.
            fragment.activity.prefs.edit().putString(Md5Utils.getStringMd5("uname"), fragment.electronicAccount).apply();
            ImageUtils.displayAvatar(fragment.activity, fragment.iv_photo, AppUtils.getAvatarUrl(fragment.accountName), R.drawable.user_circle_icon);
        } else {
            ToastUtils.show(result.getMessage());
        }
    }

    @Override
    public void onError(IOException e) {
        //do nothing
    }
}
