/*
 * Click handler that has the host InvestDetailRegularActivity send its detail request again
 * through requestLoanDetail.
 */
package com.taldeza.manage.ui.accountbook;

import android.view.View;

class RegularDetailRetryClickListener implements View.OnClickListener {
    final InvestDetailRegularActivity activity;

    RegularDetailRetryClickListener(InvestDetailRegularActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onClick(View view) {
        activity.requestLoanDetail();
    }
}
