/*
 * Handles the reply to a third-party binding request from LoginActivity, branching on its code.
 * Codes "7057" and "7056" open CompleInforActivity with key "namebind" or "pwbind". Code "7055"
 * shows the message and closes the login screen. Any other code expects a data object with a
 * tytoken, which is stored before every activity is closed.
 */
package com.taldeza.manage.ui;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.Md5Utils;
import com.taldeza.manage.utils.ToastUtils;

import java.io.IOException;

class ThirdBindCallback implements HttpCallback {

   final LoginActivity activity;

   ThirdBindCallback(LoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(String s) {
      JSONObject data = JSON.parseObject(s);
      String code = data.getString("code");
      // A Bundle is created for every reply but filled only for the two CompleInforActivity
      // launches.
      Bundle bundle = new Bundle();
      if ("7057".equals(code)) {
         bundle.putString("key", "namebind");
         ActivityUtils.startActivityWithBundle(activity.activity, CompleInforActivity.class, bundle);
      } else if ("7055".equals(code)) {
         ToastUtils.showToast(data.getString("message"));
         activity.finish();
      } else if ("7056".equals(code)) {
         bundle.putString("key", "pwbind");
         ActivityUtils.startActivityWithBundle(activity.activity, CompleInforActivity.class, bundle);
      } else {
         JSONObject result = JSON.parseObject(data.getString("data"));
         // When data is missing or parses to null, only the message is shown and the screen stays
         // open.
         if (result == null) {
            ToastUtils.showToast(data.getString("message"));
            return;
         }
         data = result;
         AppConfig.tyToken = data.getString("tytoken");
         // The token is stored under the same Md5Utils key that LoginDataCallback and
         // CompleInforCallback use.
         activity.prefs.edit()
               .putString(Md5Utils.getStringMd5("tytoken"), AppConfig.tyToken).apply();
         ActivityStack.getInstance().finishAll();
         activity.finish();
      }
   }

   @Override
   public void onError(IOException e) {
   }
}
