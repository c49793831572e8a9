/*
 * Click listener that re-runs ManageDetailsActivity.requestLoanInfo each time its view is tapped,
 * whichever view that is.
 */
package com.taldeza.manage.ui.manage;

import android.view.View;

class ManageDetailsClickListener implements View.OnClickListener {
    final ManageDetailsActivity activity;

    ManageDetailsClickListener(ManageDetailsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.requestLoanInfo();
    }
}
