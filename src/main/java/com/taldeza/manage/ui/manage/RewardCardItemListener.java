/*
 * Keeps at most one reward card selected in RewardOrderDetailActivity's picker and closes the
 * popup after every tap that passes the double-click check.
 */
package com.taldeza.manage.ui.manage;

import android.view.View;
import android.view.ViewGroup;

import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;
import com.taldeza.manage.utils.AppUtils;

class RewardCardItemListener implements OnItemClickListener {

    final RewardOrderDetailActivity activity;

    RewardCardItemListener(RewardOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        // 快速双击
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        // Tapping the row that is already selected changes nothing but still closes the popup.
        // Otherwise the old row, if any (-1 means none), is cleared and redrawn, and the new row
        // is marked, redrawn and shown through showCardCoupon. notifyItemChanged limits the redraw
        // to the two affected rows.
        if (activity.selectedIndex != position) {
            if (activity.selectedIndex != -1) {
                activity.cardList.get(activity.selectedIndex).setIsSelected(false);
                activity.cardAdapter.notifyItemChanged(activity.selectedIndex);
            }
            activity.selectedIndex = position;
            activity.cardList.get(activity.selectedIndex).setIsSelected(true);
            activity.cardAdapter.notifyItemChanged(activity.selectedIndex);
            activity.showCardCoupon(activity.cardList.get(activity.selectedIndex));
        }
        activity.cardPopup.dismiss();
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        return false;
    }
}
