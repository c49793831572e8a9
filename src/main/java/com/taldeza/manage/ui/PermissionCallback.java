/*
 * Receives a permission result and runs the app context's initAfterPermission only when the result
 * is true.
 */
package com.taldeza.manage.ui;

import rx.functions.Action1;

class PermissionCallback implements Action1 {
   final MainActivity activity;
   PermissionCallback(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void call(Object o) {
      // The raw Action1 passes an Object, so the value is cast to Boolean before it is used.
      onPermissionGranted((Boolean)o);
   }

   public void onPermissionGranted(Boolean aBoolean) {
      if (aBoolean) {
         activity.appContext.initAfterPermission();
      }
   }
}
