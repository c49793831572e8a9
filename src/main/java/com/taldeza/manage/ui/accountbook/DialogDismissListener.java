/*
 * Dialog button handler that only closes its dialog. The DeleteConfirmClickListener passed in is
 * stored but not read in onClick.
 */
package com.taldeza.manage.ui.accountbook;

import com.taldeza.manage.views.dialog.SweetAlertDialog;

class DialogDismissListener implements SweetAlertDialog.OnSweetClickListener {
    final DeleteConfirmClickListener owner;

    DialogDismissListener(DeleteConfirmClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }
}
