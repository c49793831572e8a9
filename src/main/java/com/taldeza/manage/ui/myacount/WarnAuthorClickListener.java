/*
 * Opens the personal home page for the author id of the notice this listener was built with,
 * reaching the activity through the adapter.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import com.taldeza.manage.bean.SystemWarnData;
import com.taldeza.manage.utils.ActivityUtils;

class WarnAuthorClickListener implements View.OnClickListener{
    final SystemWarnAdapter activity;
    final SystemWarnData data;

    WarnAuthorClickListener(SystemWarnAdapter ctx, SystemWarnData systemWarnData) {
        activity = ctx;
        data = systemWarnData;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.startPersonHomePage(activity.activity.activity, data.getAuthorid());
    }
}
