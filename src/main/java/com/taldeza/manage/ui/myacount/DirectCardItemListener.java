/*
 * Opens the card voucher detail screen when an item in DirectCardActivity's list is tapped,
 * passing that item's id under "card_no".
 */
package com.taldeza.manage.ui.myacount;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;
import com.taldeza.manage.ui.manage.CardVoucherDetailActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;

class DirectCardItemListener implements OnItemClickListener {
    final DirectCardActivity activity;

    DirectCardItemListener(DirectCardActivity directCardActivity) {
        activity = directCardActivity;
    }

    @Override
    public void onItemClick(ViewGroup viewGroup, View view, int i) {
        // The tap is dropped when AppUtils.isFastDoubleClick returns true, so a rapid repeat does
        // not open a second detail screen.
        if (!AppUtils.isFastDoubleClick()) {
            Bundle bundle = new Bundle();
            // Position i indexes cardList directly, so the list must show cardList with no extra
            // rows in front.
            bundle.putString("card_no", activity.cardList.get(i).getId());
            ActivityUtils.startActivityWithBundle(activity.activity, CardVoucherDetailActivity.class, bundle);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup viewGroup, View view, int i) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}
