/*
 * Confirm handler that passes the click on to deleteLoan on the activity held by the wrapped
 * DeleteConfirmClickListener; it does not dismiss the dialog itself.
 */
package com.taldeza.manage.ui.accountbook;

import com.taldeza.manage.views.dialog.SweetAlertDialog;

class DeleteConfirmSweetListener implements SweetAlertDialog.OnSweetClickListener {

    final DeleteConfirmClickListener listener;

    DeleteConfirmSweetListener(DeleteConfirmClickListener _listener) {

        listener = _listener;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {

        listener.activity.deleteLoan();
    }
}
