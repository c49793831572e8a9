/*
 * Gives every TabHost tab a new, empty View for any tag, so the tabs hold no content of their own.
 */
package com.taldeza.manage.ui;

import android.view.View;
import android.widget.TabHost;

class TabContentProvider implements TabHost.TabContentFactory {
   final MainActivity activity;
   TabContentProvider(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public View createTabContent(String tag) {
      return new View(activity);
   }
}
