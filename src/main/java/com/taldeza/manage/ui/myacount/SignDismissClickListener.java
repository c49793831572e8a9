/*
 * Dismiss handler for the sign-in success dialog; it closes the dialog and does nothing else.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

class SignDismissClickListener implements View.OnClickListener {
    final SignActivity activity;

    SignDismissClickListener(SignActivity ctx) {
        activity = ctx;
    }
    @Override
    public void onClick(View v) {
        activity.successDialog.close();
    }
}
