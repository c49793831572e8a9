/*
 * Opens SignActivity from MainActivity, then dismisses the redPacketDialog that offered it. This
 * is the same dialog that SignStatusCallback shows.
 */
package com.taldeza.manage.ui;

import android.view.View;

import com.taldeza.manage.ui.myacount.SignActivity;
import com.taldeza.manage.utils.ActivityUtils;

class SignClickListener implements View.OnClickListener {
   final MainActivity activity;
   SignClickListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      ActivityUtils.startActivity(activity.activity, SignActivity.class);
      activity.redPacketDialog.dismiss();
   }
}
