/*
 * Opens the cash-coupon screen from the sign-in success dialog, then closes the dialog so it is
 * not still showing when the user comes back.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import com.taldeza.manage.ui.privilege.CashCoupenActivity;
import com.taldeza.manage.utils.ActivityUtils;

class CashCoupenClickListener implements View.OnClickListener {
    final SignActivity activity;

    CashCoupenClickListener(SignActivity ctx) {
        activity = ctx;
    }
    @Override
    public void onClick(View v) {
        ActivityUtils.startActivity(activity.activity, CashCoupenActivity.class);
        activity.successDialog.close();
    }
}
