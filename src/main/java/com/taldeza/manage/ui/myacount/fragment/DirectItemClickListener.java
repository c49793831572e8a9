/*
 * Handles taps on the direct-investment list by passing the tapped row's platform name and loan id
 * to the fragment's bind check. Long presses are left unhandled.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;
import com.taldeza.manage.utils.AppUtils;

class DirectItemClickListener implements OnItemClickListener {
    final MyDirectFragment fragment;

    DirectItemClickListener(MyDirectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        // Taps that come too quickly after the last one are dropped, so the check does not run
        // twice.
        if (!AppUtils.isFastDoubleClick()) {
            // The position is used as an index into investList, so that list must be in the same
            // order as the rows the adapter shows.
            fragment.checkBind(fragment.investList.get(position).getPname(), fragment.investList.get(position).getLoan_id());
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        return false;
    }
}
