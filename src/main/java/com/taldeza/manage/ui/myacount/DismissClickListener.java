/*
 * Dismisses the SweetAlertDialog whose button was tapped, and does nothing else on click.
 */
package com.taldeza.manage.ui.myacount;

import com.taldeza.manage.views.dialog.SweetAlertDialog;

class DismissClickListener implements SweetAlertDialog.OnSweetClickListener {

    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
    }

    DismissClickListener(UnlockGesturePasswordActivity activity) {
        this.activity = activity;
    }

    final UnlockGesturePasswordActivity activity;

}
