/*
 * Click handler for AccountFragment: each tap marks statusBarTinted, empties the trades list and
 * calls loadTradeHistory to fetch the trade history again.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;

class AccountClickListener implements View.OnClickListener{
    final AccountFragment fragment;

        AccountClickListener(AccountFragment fragment){this.fragment = fragment;}

        @Override
        public void onClick(View v) {
            fragment.statusBarTinted = true;
            fragment.trades.clear();
            fragment.loadTradeHistory();
        }
    }
