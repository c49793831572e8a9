/*
 * Dialog button handler that only dismisses the dialog it was clicked in.
 */
package com.taldeza.manage.utils;

import com.taldeza.manage.views.dialog.SweetAlertDialog;

final class DismissClickListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }
}
