/*
 * Dialog button handler that only closes its dialog. The stored activity is not used when the
 * button is clicked.
 */
package com.taldeza.manage.ui.accountbook;

import com.taldeza.manage.views.dialog.SweetAlertDialog;

class DismissOnlyListener implements SweetAlertDialog.OnSweetClickListener {
    final WdAccountHomeActivity activity;

    DismissOnlyListener(WdAccountHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }
}
