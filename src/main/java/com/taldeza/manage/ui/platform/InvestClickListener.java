/*
 * Forwards any click it receives to the host's requestInvestList, whichever view was clicked.
 */
package com.taldeza.manage.ui.platform;

import android.view.View;

class InvestClickListener implements View.OnClickListener {
    final IWanttoInvestActivity host;

    InvestClickListener(IWanttoInvestActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.requestInvestList();
    }
}
