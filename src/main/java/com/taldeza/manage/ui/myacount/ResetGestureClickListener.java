/*
 * Opens CreateGesturePasswordActivity to set a new lock gesture and then closes the dialog,
 * reaching the activity through the CheckPasswordCallback that built it.
 */
package com.taldeza.manage.ui.myacount;

import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.views.dialog.SweetAlertDialog;

class ResetGestureClickListener implements SweetAlertDialog.OnSweetClickListener {

    @Override
    public void onClick(SweetAlertDialog dialog) {
        // 重设密码
        ActivityUtils.startActivity(owner.activity.activity, CreateGesturePasswordActivity.class);
        dialog.dismiss();
    }

    ResetGestureClickListener(CheckPasswordCallback owner) {

        this.owner = owner;
    }

    final CheckPasswordCallback owner;

}
