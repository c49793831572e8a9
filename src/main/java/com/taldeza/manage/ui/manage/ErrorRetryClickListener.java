/*
 * Retry button on the details screen's error dialog: it re-sends the bind request through
 * requestHandleBind and then dismisses the dialog.
 */
package com.taldeza.manage.ui.manage;

import com.taldeza.manage.views.dialog.SweetAlertDialog;

class ErrorRetryClickListener implements SweetAlertDialog.OnSweetClickListener {
    final ManageDetailsActivity activity;

    ErrorRetryClickListener(ManageDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        activity.requestHandleBind();
        sweetAlertDialog.dismiss();
    }
}
