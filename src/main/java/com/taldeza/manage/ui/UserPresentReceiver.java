/*
 * Runs when the device is unlocked (ACTION_USER_PRESENT). It checks certification expiry, brings
 * LockPatternService in line with whether the lock pattern is enabled, then sends the
 * broadcastAction broadcast. The protected preference records the resulting state.
 */
package com.taldeza.manage.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.service.LockPatternService;
import com.taldeza.manage.utils.Md5Utils;
import com.taldeza.manage.utils.NetworkUtils;
import com.taldeza.manage.utils.PreferenceUtils;

class UserPresentReceiver extends BroadcastReceiver {
   final MainActivity activity;
   UserPresentReceiver(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
         activity.checkCertificationExpiry();
         //检查手势密码状态
         boolean isServiceRunning = NetworkUtils.isServiceRunning(activity.activity,
               LockPatternService.class.getName());
         // Only a mismatch triggers any action. A stopped service with the lock enabled is
         // started, and protected is set to the digest of "yes". A running service with the lock
         // disabled is stopped, and protected is set to "no". When the states already match, both
         // are left untouched.
         if (!isServiceRunning) {
            if (activity.lockPatternHelper.isLockEnabled()) {
               PreferenceUtils.putString(activity.activity,
                     Md5Utils.getStringMd5("protected"), Md5Utils.getStringMd5("yes"));
               Intent serviceIntent = new Intent(activity.activity, LockPatternService.class);
               activity.startService(serviceIntent);
            }
         } else {
            if (!activity.lockPatternHelper.isLockEnabled()) {
               PreferenceUtils.putString(activity.activity,
                     Md5Utils.getStringMd5("protected"), Md5Utils.getStringMd5("no"));
               activity.stopService(new Intent(activity.activity, LockPatternService.class));
            }
         }
         // The broadcast is sent on every unlock, whether or not the service state changed.
         Intent broIntent = new Intent();
         broIntent.setAction(AppConfig.broadcastAction);
         activity.sendBroadcast(broIntent);
      }
   }
}
