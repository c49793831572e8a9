/*
 * Opens ManageDetailsActivity for the tapped row, passing the id and loan info read from
 * activity.interPriceList at that position, which is the list the adapter displays. Fast repeated
 * taps are dropped, and long presses return false, so they are not consumed.
 */
package com.taldeza.manage.ui.manage;

import android.view.View;
import android.view.ViewGroup;

import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;
import com.taldeza.manage.bean.InterPriceData;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;

class ManageListItemListener implements OnItemClickListener {

    final ManageListActivity activity;

    ManageListItemListener(ManageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        ActivityUtils.startActivityWithLoanInfo(activity.activity, ManageDetailsActivity.class, ((InterPriceData) activity.interPriceList.get(position)).getId(), ((InterPriceData) activity.interPriceList.get(position)).getLoan_info());
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        return false;
    }
}
