/*
 * Opens the direct-card screen from the sign-in success dialog, then closes the dialog.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import com.taldeza.manage.utils.ActivityUtils;

class DirectCardClickListener implements View.OnClickListener {
    final SignActivity activity;

    DirectCardClickListener(SignActivity ctx) {
        activity = ctx;
    }
    @Override
    public void onClick(View v) {
        ActivityUtils.startActivity(activity.activity, DirectCardActivity.class);
        activity.successDialog.close();
    }
}
