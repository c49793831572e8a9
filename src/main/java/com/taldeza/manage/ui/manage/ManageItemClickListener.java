/*
 * Opens ManageDetailsActivity for a tapped list row with that row's id and loan info, unless
 * AppUtils reports a fast double click.
 */
package com.taldeza.manage.ui.manage;

import android.view.View;
import android.view.ViewGroup;

import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;

class ManageItemClickListener implements OnItemClickListener {
    final ManageFragment fragment;

    ManageItemClickListener(ManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        // A tap that isFastDoubleClick flags is ignored entirely.
        if (!AppUtils.isFastDoubleClick()) {
            // position indexes interPriceList directly, so the list must match what the adapter shows.
            ActivityUtils.startActivityWithLoanInfo(fragment.activity, ManageDetailsActivity.class,
                    fragment.interPriceList.get(position).getId(), fragment.interPriceList.get(position).getLoan_info());
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }
}
