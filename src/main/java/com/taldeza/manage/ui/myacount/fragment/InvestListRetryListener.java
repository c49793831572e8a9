/*
 * Reloads the investment list on click by calling requestInvestList directly, without starting the
 * refresh layout's pull-down refresh.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;

class InvestListRetryListener implements View.OnClickListener {

    final Invest_ListFragment fragment;

    InvestListRetryListener(Invest_ListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.requestInvestList();
    }
}
