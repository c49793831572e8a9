/*
 * Click handler that has the host InvestDetailHuoqiActivity send its detail request again through
 * requestLoanDetail.
 */
package com.taldeza.manage.ui.accountbook;

import android.view.View;

class HuoqiDetailRetryClickListener implements View.OnClickListener {
    final InvestDetailHuoqiActivity activity;

    HuoqiDetailRetryClickListener(InvestDetailHuoqiActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onClick(View view) {
        activity.requestLoanDetail();
    }
}
