/*
 * Click handler that makes Invest_detailFragment reload its data by calling reloadData on every
 * tap.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;

class InvestDetailClickListener implements View.OnClickListener {
    final Invest_detailFragment fragment;

        InvestDetailClickListener(Invest_detailFragment fragment) { this.fragment = fragment; }

        @Override
        public void onClick(View v) {
            fragment.reloadData();
        }

}
