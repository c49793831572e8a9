/*
 * Routes a tapped row of DirectInvestPlatformActivity according to the activity's type. When type
 * is "1", the row is a DirectInvestData and its loan id goes to checkBind. Any other type treats
 * the row as an InterPriceData and opens ManageDetailsActivity with its id and loan info.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;
import android.view.ViewGroup;

import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;
import com.taldeza.manage.bean.DirectInvestData;
import com.taldeza.manage.bean.InterPriceData;
import com.taldeza.manage.ui.manage.ManageDetailsActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;

class DirectInvestItemClickListener implements OnItemClickListener {

    final DirectInvestPlatformActivity activity;

    DirectInvestItemClickListener(DirectInvestPlatformActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        // A tap that AppUtils reports as a fast repeat is dropped, so one tap starts one
        // navigation.
        if (AppUtils.isFastDoubleClick()) return;
        if (activity.type.equals("1")) {
            // position indexes dataList directly. The cast relies on dataList holding only
            // DirectInvestData while type is "1", and only InterPriceData otherwise.
            DirectInvestData invest = (DirectInvestData) activity.dataList.get(position);
            activity.checkBind(invest.getLoan_id());
        } else{
            InterPriceData invest = (InterPriceData) activity.dataList.get(position);
            ActivityUtils.startActivityWithLoanInfo(activity.activity, ManageDetailsActivity.class,invest.getId(),invest.getLoan_info());
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        return false;
    }
}
