/*
 * On any touch while the current fragment is an InforMationFragment, calls that fragment's
 * publishCurrentTab.
 */
package com.taldeza.manage.ui;

import android.view.MotionEvent;
import android.view.View;

import com.taldeza.manage.ui.information.InforMationFragment;

class MainTouchListener implements View.OnTouchListener {
   final MainActivity activity;
   MainTouchListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      if (activity.getCurrentFragment() instanceof InforMationFragment) {
         ((InforMationFragment) activity.getCurrentFragment()).publishCurrentTab();
      }
      // Returning false leaves the event unconsumed, so the view's normal touch handling still
      // runs.
      return false;
   }
}
