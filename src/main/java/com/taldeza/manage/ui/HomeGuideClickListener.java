/*
 * Forwards any click on its view to HomeGuideActivity.onGuideFinished, whichever view was clicked.
 */
package com.taldeza.manage.ui;

import android.view.View;

class HomeGuideClickListener implements View.OnClickListener {
   final HomeGuideActivity activity;
   HomeGuideClickListener(HomeGuideActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.onGuideFinished();
   }
}
