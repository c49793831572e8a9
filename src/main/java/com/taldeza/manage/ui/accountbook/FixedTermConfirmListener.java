/*
 * Confirm handler for the record-type dialog: it closes the dialog and opens
 * AddNewNotRegularActivity with repay_day, id and name taken from the activity's stateLabel,
 * companyId and extraLabel, the same three keys PlatAccountTypeCallback sends when no platforms
 * come back.
 */
package com.taldeza.manage.ui.accountbook;

import android.os.Bundle;

import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.views.dialog.SweetAlertDialog;

class FixedTermConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    final PlatAccountTypeCallback owner;
    FixedTermConfirmListener(PlatAccountTypeCallback owner) { this.owner = owner; }
    @Override
    public void onClick(SweetAlertDialog t) {
        t.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("repay_day", owner.activity.stateLabel);
        bundle.putString("id", owner.activity.companyId);
        bundle.putString("name", owner.activity.extraLabel);
        ActivityUtils.startActivityWithBundle(owner.activity.activity, AddNewNotRegularActivity.class, bundle);
    }
}
