/*
 * When the dialog's clear button is tapped, removes the stored lock gesture and closes the unlock
 * activity, reaching it through the CheckPasswordCallback that built the dialog.
 */
package com.taldeza.manage.ui.myacount;

import com.taldeza.manage.views.dialog.SweetAlertDialog;

class ClearGestureClickListener implements SweetAlertDialog.OnSweetClickListener {

    @Override
    public void onClick(SweetAlertDialog dialog) {

        owner.activity.lockHelper.clearLock();
        owner.activity.finish();
        dialog.dismiss();
    }

    ClearGestureClickListener(CheckPasswordCallback owner) {

        this.owner = owner;
    }
    final CheckPasswordCallback owner;
}
