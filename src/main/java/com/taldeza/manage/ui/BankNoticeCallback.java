/*
 * Handles the reply about the user's deposit account for MainActivity. When state is "0" and
 * data.result is "1", the returned account number is copied into three AppConfig fields and saved
 * to preferences, and a pending sign-in check may run. Any other result shows a dialog at most
 * once, guarded by tabsInitialized. Replies with another state, and IO errors, change nothing.
 */
package com.taldeza.manage.ui;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.Md5Utils;
import com.taldeza.manage.utils.PreferenceUtils;

import java.io.IOException;

class BankNoticeCallback implements HttpCallback {

   final MainActivity activity;

   BankNoticeCallback(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(String s) {
      JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(s);
      if ("0".equals(jsonObject.getString("state"))) {
         JSONObject object = jsonObject.getJSONObject("data");
         if (object.getString("result").equals("1")) {
            // 同我的账户页：存管账户号也记作 electronicAccount、bankAccount（领红包、购买按它们判断）
            AppConfig.account = AppConfig.electronicAccount = AppConfig.bankAccount = object.getString("account");
            PreferenceUtils.putString(activity.activity,
                  Md5Utils.getStringMd5("CARDNBR"), AppConfig.account);
            if (!TextUtils.isEmpty(AppConfig.tyToken)) {
               // The sign-in check needs both tyToken and tokenLogin to be non-empty.
               // needSignCheck is cleared before checkSignIn runs, so a later reply cannot trigger
               // the check a second time.
               if (!TextUtils.isEmpty(AppConfig.tokenLogin) && activity.needSignCheck) {
                  activity.needSignCheck = false;
                  activity.checkSignIn();
               }
            }
         } else {
            // tabsInitialized works as a one-shot flag. It is reset after the dialog appears, so
            // repeated replies show the dialog only once until something sets the flag true again.
            if (activity.tabsInitialized) {
               ActivityStack.getInstance().showDialog(activity.activity,
                     "提示", activity.getResources().getString(R.string.open_bank_text));
               activity.tabsInitialized = false;
            }
         }
      }
   }

   @Override
   public void onError(IOException e) {

   }
}
