/*
 * Resends the investment-list request by calling loadInvestList on InvestListActivity each time
 * its view is tapped.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

class InvestListRetryClickListener implements View.OnClickListener
{
    final InvestListActivity activity;

    InvestListRetryClickListener(InvestListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.loadInvestList();
    }
}
