/*
 * Cancel handler for the delete prompt that only dismisses the dialog; the stored fragment is not
 * used.
 */
package com.taldeza.manage.ui.accountbook;

import com.taldeza.manage.views.dialog.SweetAlertDialog;

class DismissDialogListener implements SweetAlertDialog.OnSweetClickListener {

    final PlanListFragment fragment;

    DismissDialogListener(PlanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {

        sweetAlertDialog.dismiss();
    }
}
