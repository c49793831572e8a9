/*
 * Opens the red-packet screen from the sign-in success dialog, then closes the dialog so it is
 * gone on return.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import com.taldeza.manage.utils.ActivityUtils;

class RedPacketClickListener implements View.OnClickListener {
    final SignActivity activity;

    RedPacketClickListener(SignActivity ctx) {
        activity = ctx;
    }
    @Override
    public void onClick(View v) {
        ActivityUtils.startActivity(activity.activity, RedPacketActivity.class);
        activity.successDialog.close();
    }
}
