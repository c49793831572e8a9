/*
 * Alert button listener that just dismisses the dialog passed to it, with no other effect on the
 * details activity.
 */
package com.taldeza.manage.ui.manage;

import com.taldeza.manage.views.dialog.SweetAlertDialog;

class DismissClickListener implements SweetAlertDialog.OnSweetClickListener {
    final ManageDetailsActivity activity;

    DismissClickListener(ManageDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }
}
