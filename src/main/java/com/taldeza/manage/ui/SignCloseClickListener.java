/*
 * Closes the sign-in reminder dialog and saves signSwitch as false, which turns the reminder off.
 * It then tells the user where to turn the reminder back on.
 */
package com.taldeza.manage.ui;

import android.view.View;

class SignCloseClickListener implements View.OnClickListener {
   final MainActivity activity;
   SignCloseClickListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.redPacketDialog.dismiss();
      activity.putBoolPref("signSwitch", false);
      activity.showAlert("签到提示已关闭,如需开启,请到我的-设置-签到提醒开启");
   }
}
