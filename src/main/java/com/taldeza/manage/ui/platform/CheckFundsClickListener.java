/*
 * Click listener that forwards every click on its view to the held CheckFundsActivity's loadFunds
 * method, whatever view was clicked.
 */
package com.taldeza.manage.ui.platform;

import android.view.View;

class CheckFundsClickListener implements View.OnClickListener {

    final CheckFundsActivity activity;

    CheckFundsClickListener(CheckFundsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadFunds();
    }
}
