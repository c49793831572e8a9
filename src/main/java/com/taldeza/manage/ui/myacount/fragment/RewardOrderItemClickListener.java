/*
 * Opens RewardOrderDetailActivity for a tapped reward order, passing its id in the "id" extra. The
 * tap goes through only when AppUtils.checkBankOpened passes for the activity and
 * AppUtils.isFastDoubleClick reports no rapid repeat.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;
import com.taldeza.manage.ui.manage.RewardOrderDetailActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;

class RewardOrderItemClickListener implements OnItemClickListener
{

    final RewardOrderFragment fragment;

    RewardOrderItemClickListener(RewardOrderFragment rewardorderfragment)
    {
        fragment = rewardorderfragment;
    }

    @Override
    public void onItemClick(ViewGroup viewgroup, View view, int i)
    {
        if (AppUtils.checkBankOpened(fragment.activity) && !AppUtils.isFastDoubleClick())
        {
            Bundle bundle = new Bundle();
            // The click position indexes the fragment's orders directly, so the list must show
            // orders in the same order with no extra rows before them.
            bundle.putString("id", fragment.orders.get(i).getId());
            ActivityUtils.startActivityWithBundle(fragment.activity, RewardOrderDetailActivity.class, bundle);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup viewgroup, View view, int i)
    {
        // Long clicks are not consumed.
        return false;
    }
}
