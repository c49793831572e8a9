/*
 * Processes the server reply after the information form in CompleInforActivity is submitted. A
 * "200" code yields a tytoken, which is kept in AppConfig and in the activity's prefs; the
 * activity then closes with result 1004. Any other code shows the server message as a toast.
 */
package com.taldeza.manage.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.utils.Md5Utils;
import com.taldeza.manage.utils.ToastUtils;

import java.io.IOException;

class CompleInforCallback implements HttpCallback {
   final CompleInforActivity activity;
   CompleInforCallback(CompleInforActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(String result) {
      GetResultData resultData = JsonResultUtils.parseResult(result);
      if ("200".equals(resultData.getCode())) {
         JSONObject jsonObject = JSON.parseObject(resultData.getData());
         AppConfig.tyToken = jsonObject.getString("tytoken");
         // The key is the Md5Utils digest of "tytoken", the same key that LoginDataCallback and
         // ThirdBindCallback write, so all three share one stored value.
         activity.prefs.edit().putString(Md5Utils.getStringMd5("tytoken"), AppConfig.tyToken)
               .apply();
         // setResult is called before finish so that the caller receives 1004.
         activity.setResult(1004);
         activity.finish();
      } else {
         ToastUtils.showToast(resultData.getMessage());
      }
   }

   @Override
   public void onError(IOException error) {
   }
}
