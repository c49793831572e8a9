/*
 * Title-bar action for a profile page. On another user's page it follows that user, passing along
 * the clicked TextView. On the user's own page, where uid equals AppConfig.userId, it calls
 * onClick with null.
 */
package com.taldeza.manage.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.TitleBar;

class TitleBarClickListener extends TitleBar.TitleBarAction2 {
   final PersonHomePageActivity activity;
   TitleBarClickListener(PersonHomePageActivity activity, String action) {
      super(action);
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // TextUtils.equals treats two nulls as equal, so a null uid with no userId set takes the
      // own-page branch.
      if (!TextUtils.equals(activity.uid, AppConfig.userId)) {
         activity.followUser((TextView)v, activity.uid);
      } else {
         activity.onClick(null);
      }
   }
}
