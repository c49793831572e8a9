/*
 * Reloads the captcha image into LoginActivity's code_img on each click, for whatever mobile
 * number is currently typed into etUserName.
 */
package com.taldeza.manage.ui;

import android.view.View;

class CaptchaClickListener implements View.OnClickListener {
   final LoginActivity activity;
   CaptchaClickListener(LoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      long t = System.currentTimeMillis();
      // The current time in milliseconds is appended as _t, so each click requests a distinct URL.
      activity.httpClient.displayImage("http://www.member.example/member.php?mod=applicai"
            + "&action=vcode&_t=" + t + "&mobile=" + activity.etUserName.getText().toString(),
            activity.code_img);
   }
}
