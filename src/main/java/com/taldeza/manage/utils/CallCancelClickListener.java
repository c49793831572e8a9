/*
 * Dialog button handler whose only effect is dismissing the dialog it was clicked on.
 */
package com.taldeza.manage.utils;

import com.taldeza.manage.views.dialog.SweetAlertDialog;

final class CallCancelClickListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
    }
}
