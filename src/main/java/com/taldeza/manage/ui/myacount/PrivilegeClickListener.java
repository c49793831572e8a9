/*
 * Returns to MainActivity with the "privilege" key via ActivityUtils, starting from
 * DirectInvestPlatformActivity's activity field.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import com.taldeza.manage.ui.MainActivity;
import com.taldeza.manage.utils.ActivityUtils;

class PrivilegeClickListener implements View.OnClickListener {

    final DirectInvestPlatformActivity activity;

    PrivilegeClickListener(DirectInvestPlatformActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        ActivityUtils.startActivityWithKey(activity.activity, MainActivity.class, "privilege");
    }
}
