/*
 * Handles the first login reply for LoginActivity. Code "200" passes the data object on to
 * handleTokenLogin. Code "25" switches the form into captcha mode. Any other code, and any IO
 * error, is shown as a toast.
 */
package com.taldeza.manage.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.KeyboardUtils;

import java.io.IOException;

class LoginCallback implements HttpCallback {
   final LoginActivity activity;
   LoginCallback(LoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(String result) {
      JSONObject jsonObject = JSON.parseObject(result);
      String code = jsonObject.getString("code");
      if (code.equals("200")) {
         JSONObject loginData = jsonObject.getJSONObject("data");
         activity.handleTokenLogin(loginData);
      } else if ("25".equals(jsonObject.getString("code"))) {
         // On the first "25" reply codeRequired is still 0, so the user gets the no_code hint and
         // the keyboard opens on code_edt. Once codeRequired is 1, later "25" replies show the
         // server message instead. Both paths show the captcha image.
         if (activity.codeRequired == 0) {
            activity.showToast(activity.getResources().getString(R.string.no_code));
            KeyboardUtils.showKeyboard(activity.code_edt);
         } else {
            activity.showToast(jsonObject.getString("message"));
         }
         activity.codeRequired = 1;
         activity.showCodeImage();
      } else {
         activity.showToast(jsonObject.getString("message"));
      }
   }

   @Override
   public void onError(IOException error) {
      activity.showToast(error.getMessage());
   }
}
