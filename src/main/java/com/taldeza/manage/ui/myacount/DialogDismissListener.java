package com.taldeza.manage.ui.myacount;

import com.taldeza.manage.views.dialog.SweetAlertDialog;

/**
 * Button handler for a dialog that only closes the dialog it was clicked in. It takes no other
 * action.
 */
class DialogDismissListener implements SweetAlertDialog.OnSweetClickListener {
    final SecurityActivity activity;

    DialogDismissListener(SecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }
}
