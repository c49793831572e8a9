/*
 * Finishes a login in LoginActivity once the account reply arrives, combining it with the
 * loginData captured at construction. On state "0" it copies the user id, mobile, tytoken, cookies
 * and profile fields into AppConfig, saves the login through loginPrefs and putPref, and registers
 * the mobile as a push alias. It stores the deposit account when result is "1", then either starts
 * account binding or closes every activity. Any other state shows msg as a toast.
 */
package com.taldeza.manage.ui;

import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.AppConstants;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.DateUtils2;
import com.taldeza.manage.utils.Md5Utils;

import java.io.IOException;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

class LoginDataCallback implements HttpCallback {
   final JSONObject loginData;
   final LoginActivity activity;
   LoginDataCallback(LoginActivity activity, JSONObject loginData) {
      this.activity = activity;
      this.loginData = loginData;
   }

   @Override
   public void onSuccess(String result) {
      JSONObject jsonObject = JSON.parseObject(result);
      String state = jsonObject.getString("state");
      if ("0".equals(state)) {
         JSONObject obj = jsonObject.getJSONObject("data");
         String mobile = loginData.getString("mobile");
         AppConfig.userId = loginData.getString("user_id");
         AppConfig.mobile = mobile;
         String tytoken = loginData.getString("tytoken");
         // A missing or empty tytoken is stored as "", so later TextUtils.isEmpty checks see a
         // non-null value.
         AppConfig.tyToken = StringUtils.isEmpty(tytoken) ? "" : tytoken;
         String str = loginData.getString("cookie");
         String names = loginData.getString("names");
         JSONArray jsonArray = JSON.parseArray(str);
         // names is a JSON array read by position. Index 0 is the user name, and indexes 5 to 9
         // fill id number, bank name, address, zip code and phone. Indexes 1 to 4 are not read,
         // and the array needs at least ten entries.
         List strings = JSON.parseArray(names);
         AppConfig.userName = (String) strings.get(0);
         AppConfig.idNumber = (String) strings.get(5);
         AppConfig.bankName = (String) strings.get(6);
         AppConfig.address = (String) strings.get(7);
         AppConfig.zipCode = (String) strings.get(8);
         AppConfig.phoneNumber = (String) strings.get(9);
         activity.loginPrefs.edit().putString("login", "login").apply();
         activity.loginPrefs.edit().putString("mobile", mobile).apply();
         ActivityStack.getInstance().addActivity(activity.activity);
         activity.putPref("hTime", DateUtils2.getNowDateTime());
         // tokenLogin is not set in this method; the value AppConfig already holds is what gets
         // saved.
         activity.putPref(Md5Utils.getStringMd5("token"), AppConfig.tokenLogin);
         activity.putPref(Md5Utils.getStringMd5("tytoken"), AppConfig.tyToken);
         // The cookie array is stored only when the cookie field parsed to an array; otherwise the
         // previous cookieArray stays in place.
         if (jsonArray != null) {
            AppConfig.cookieArray = jsonArray.toJSONString();
            activity.putPref(Md5Utils.getStringMd5("cookArray"), AppConfig.cookieArray);
         }
         if (!AppConfig.mobile.equals("")) {
            JPushInterface.setAliasAndTags(activity.activity, AppConfig.mobile, null, null);
         }
         if (obj.getString("result").equals("1")) {
            AppConfig.account = obj.getString("account");
            activity.putPref(Md5Utils.getStringMd5("CARDNBR"), AppConfig.account);
         }
         // When the starting intent carried a key extra, MainActivity is opened before the branch
         // below closes or keeps the login screen.
         if (activity.activity.getIntent().getStringExtra("key") != null) {
            Intent intent = new Intent(activity.activity, MainActivity.class);
            activity.activity.startActivity(intent);
         }
         // needBindInfo is cleared after the first bindAccount call, so binding is offered only
         // once. In that branch this activity stays open instead of being finished.
         if (AppConstants.needBindInfo && TextUtils.isEmpty(AppConfig.tyToken)) {
            activity.bindAccount();
            AppConstants.needBindInfo = false;
         } else {
            ActivityStack.getInstance().finishAll();
            activity.activity.finish();
         }
      } else {
         activity.showToast(jsonObject.getString("msg"));
      }
   }

   @Override
   public void onError(IOException error) {
      activity.showToast(error.getMessage());
   }
}
