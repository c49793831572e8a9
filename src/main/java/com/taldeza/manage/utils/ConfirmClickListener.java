/*
 * Confirm handler that runs AppUtils.unbindCard for the stored activity and then dismisses the
 * dialog, so the unbind starts before the dialog closes.
 */
package com.taldeza.manage.utils;

import com.taldeza.manage.base.BaseActivity;
import com.taldeza.manage.views.dialog.SweetAlertDialog;

final class ConfirmClickListener implements SweetAlertDialog.OnSweetClickListener {
    final BaseActivity activity;

    ConfirmClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        AppUtils.unbindCard(activity);
        dialog.dismiss();
    }
}
