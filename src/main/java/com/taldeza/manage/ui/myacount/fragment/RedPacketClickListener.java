/*
 * Handles a tap on a red packet's claim button. If no bank account is set, it shows a notice.
 * Otherwise it asks the fragment to use the coupon with the row's id.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.text.TextUtils;
import android.view.View;

import com.taldeza.manage.R;
import com.taldeza.manage.bean.RedPackData;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.ActivityStack;

class RedPacketClickListener implements View.OnClickListener {
    final RedPacketAdapter adapter;
    /**
     * The row's data is captured when the row is bound, so the id sent is the one for the bound
     * row.
     */
    final RedPackData data;

    RedPacketClickListener(RedPacketAdapter adapter, RedPackData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // An empty or null AppConfig.bankAccount counts as no account, and the notice's text comes
        // from R.string.open_bank_text.
        if (TextUtils.isEmpty(AppConfig.bankAccount)) {
            ActivityStack.getInstance().showDialog(adapter.fragment.activity, "提示",
                    adapter.fragment.activity.getResources().getString(R.string.open_bank_text));
        } else {
            adapter.fragment.useCoupon(data.getId());
        }
    }
}
