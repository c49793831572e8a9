/*
 * Starts TraderecAccounActivity through ActivityUtils.startActivity, from the activity held by
 * AccountFragment, each time the view it is attached to is clicked.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;

import com.taldeza.manage.ui.myacount.TraderecAccounActivity;
import com.taldeza.manage.utils.ActivityUtils;

class OpenTradeRecordListener implements View.OnClickListener {

    final AccountFragment fragment;

    OpenTradeRecordListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.startActivity(fragment.activity, TraderecAccounActivity.class);
    }
}
