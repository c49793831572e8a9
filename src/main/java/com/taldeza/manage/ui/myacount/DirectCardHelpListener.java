/*
 * Opens the fixed help page in the in-app WebActivity when clicked, starting it from the owning
 * DirectCardActivity's activity field and passing the page title.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import com.taldeza.manage.ui.findactivity.WebActivity;
import com.taldeza.manage.utils.ActivityUtils;

class DirectCardHelpListener implements View.OnClickListener {

    final DirectCardActivity activity;

    DirectCardHelpListener(DirectCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.startWebActivity(activity.activity, WebActivity.class, "http://help.example/help/zhitouSimple", "理财直投说明");
    }
}
