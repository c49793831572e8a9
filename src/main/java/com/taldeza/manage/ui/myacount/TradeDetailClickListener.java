/*
 * Opens TradeDetailActivity with the activity's account list when the list has entries; an empty
 * list makes the tap do nothing.
 */
package com.taldeza.manage.ui.myacount;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class TradeDetailClickListener implements View.OnClickListener {
    private final TradeInforActivity activity;

    TradeDetailClickListener(TradeInforActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //查看资金流水详情
        if (!activity.accountList.isEmpty()) {
            Intent intent = new Intent(activity, TradeDetailActivity.class);
            // The cast throws unless the list object implements Serializable.
            intent.putExtra("list", (Serializable) activity.accountList);
            activity.startActivity(intent);
        }
    }
}
