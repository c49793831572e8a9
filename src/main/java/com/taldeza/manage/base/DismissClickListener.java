/*
 * Click listener that just dismisses its own dialog; showConfirm uses it for the cancel button.
 */
package com.taldeza.manage.base;

import com.taldeza.manage.views.dialog.SweetAlertDialog;

class DismissClickListener implements SweetAlertDialog.OnSweetClickListener {
    final BaseActivity activity;

    DismissClickListener(BaseActivity _activity){
        activity= _activity;
    }
    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }
}
