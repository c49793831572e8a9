/*
 * Stores the login token from a state "0" reply in AppConfig.tokenLogin and in preferences, under
 * the Md5Utils key for "token". BankNoticeCallback runs the sign-in check only when tokenLogin is
 * non-empty, and LoginDataCallback saves the value under the same key. Other states and IO errors
 * leave the token unchanged.
 */
package com.taldeza.manage.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.Md5Utils;
import com.taldeza.manage.utils.PreferenceUtils;

import java.io.IOException;

class TokenCallback implements HttpCallback {
   final MainActivity activity;
   TokenCallback(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(String result) {
      JSONObject jsonObject = JSON.parseObject(result);
      if ("0".equals(jsonObject.getString("state"))) {
         JSONObject object = JSON.parseObject(jsonObject.getString("data"));
         AppConfig.tokenLogin = object.getString("token");
         PreferenceUtils.putString(activity.activity,
               Md5Utils.getStringMd5("token"), AppConfig.tokenLogin);
      }
   }

   @Override
   public void onError(IOException error) {
   }
}
