/*
 * Click handler in InterFlowFragment that opens PlateActivity from the fragment's activity, with
 * no checks or extras.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.ui.PlateActivity;
import com.taldeza.manage.utils.ActivityUtils;

class InterFlowPlateClickListener implements View.OnClickListener {
    final InterFlowFragment fragment;


    InterFlowPlateClickListener(InterFlowFragment target) {
        this.fragment = target;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.startActivity(fragment.activity, PlateActivity.class);
    }
}
