/*
 * Toggles LoginActivity's password field between masked and plain text, using the field's selected
 * state to record which mode is on.
 */
package com.taldeza.manage.ui;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.taldeza.manage.callback.VoidCallback;

class PasswordToggleListener implements VoidCallback {
   final LoginActivity activity;
   PasswordToggleListener(LoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onDone() {
      // Selected means the text is currently visible. This branch masks the text and clears the
      // flag; the other branch reveals it and sets the flag, so each call flips both together.
      if (activity.etPassword.isSelected()) {
         activity.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
         activity.etPassword.setSelected(false);
      } else {
         activity.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
         activity.etPassword.setSelected(true);
      }
   }
}
