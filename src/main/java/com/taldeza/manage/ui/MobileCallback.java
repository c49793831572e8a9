/*
 * Stores the bound mobile number from a "200" reply in AppConfig.bindMobile. Other codes and IO
 * errors are ignored.
 */
package com.taldeza.manage.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.config.AppConfig;

import java.io.IOException;

class MobileCallback implements HttpCallback {
   final MainActivity activity;
   MobileCallback(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(String result) {
      JSONObject jsonObject = JSON.parseObject(result);
      if (jsonObject.getString("code").equals("200")) {
         // The data field arrives as a string and is parsed a second time. If that fails or the
         // field is absent, the exception is swallowed and bindMobile keeps its previous value.
         try {
            JSONObject data = JSON.parseObject(jsonObject.getString("data"));
            AppConfig.bindMobile = data.getString("mobile");
         } catch (Exception ignore) {
         }
      }
   }

   @Override
   public void onError(IOException error) {
   }
}
