/*
 * Forwards clicks to PersonHomePageActivity.onClick. DebouncingOnClickListener drops rapid repeat
 * clicks before doClick is reached.
 */
package com.taldeza.manage.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonHomeClickListener extends DebouncingOnClickListener {
   final PersonHomePageActivity$$ViewBinder binder;
   final PersonHomePageActivity activity;
   PersonHomeClickListener(PersonHomePageActivity$$ViewBinder target, PersonHomePageActivity activity){
      this.binder = target;
      this.activity = activity;
   }
   @Override
   public void doClick(View view) {
      activity.onClick(view);
   }
}
