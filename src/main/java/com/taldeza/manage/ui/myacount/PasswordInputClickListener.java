/*
 * Confirms UnlockGesturePasswordActivity's password dialog: the trimmed text goes to verifyGesture
 * after the dialog closes. Blank input leaves the dialog open and shows an alert.
 */
package com.taldeza.manage.ui.myacount;

import android.widget.EditText;

import com.taldeza.manage.views.dialog.SweetAlertDialog;

class PasswordInputClickListener implements SweetAlertDialog.OnSweetClickListener {

    @Override
    public void onClick(SweetAlertDialog dialog) {
        String psd = inputField.getText().toString().trim();
        if ("".equals(psd)) {
            activity.showAlert("请输入密码");
        } else {
            dialog.dismiss();
            activity.verifyGesture(psd);
        }
    }

    PasswordInputClickListener(UnlockGesturePasswordActivity activity, EditText inputField) {
        this.activity = activity;
        this.inputField = inputField;
    }

    final UnlockGesturePasswordActivity activity;

    final EditText inputField;

}
