package com.taldeza.manage.ui.myacount;

import android.widget.EditText;

import com.taldeza.manage.views.dialog.SweetAlertDialog;

import org.apache.commons.lang3.StringUtils;

/**
 * Button handler for the password dialog that sends the trimmed input on to the security screen.
 */
class PasswordConfirmClickListener implements SweetAlertDialog.OnSweetClickListener {
    final SecurityActivity activity;
    final EditText editText;

    PasswordConfirmClickListener(SecurityActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        String oldpassword = this.editText.getText().toString().trim();
        // For blank input, the dialog stays open so the user can retry. Trimming means input of
        // only spaces also counts as blank.
        if (StringUtils.isEmpty(oldpassword)) {
            this.activity.showToast("请输入密码");
        } else {
            this.activity.submitGesturePassword(oldpassword);
            // The dialog closes only after submitGesturePassword has been called with the
            // password.
            sweetAlertDialog.dismiss();
        }
    }
}
