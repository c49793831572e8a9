/*
 * Closes the sign-in success dialog without opening any other screen.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

class SignCloseClickListener implements View.OnClickListener {
    final SignActivity activity;

    SignCloseClickListener(SignActivity ctx) {
        activity = ctx;
    }
    @Override
    public void onClick(View v) {
        activity.successDialog.close();
    }
}
