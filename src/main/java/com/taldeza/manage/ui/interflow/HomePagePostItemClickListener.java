/*
 * Opens the detail screen for a tapped post in HomePagePostFragment, passing the fragment's
 * actionType so the detail matches the list's data kind. Long presses are not consumed.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;
import android.view.ViewGroup;

import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;
import com.taldeza.manage.utils.AppUtils;

class HomePagePostItemClickListener implements OnItemClickListener {
    final HomePagePostFragment fragment;


    HomePagePostItemClickListener(HomePagePostFragment target) {
        this.fragment = target;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int pos) {
        // Taps that AppUtils.isFastDoubleClick flags are ignored.
        if (!AppUtils.isFastDoubleClick()) {
            fragment.openDetail(fragment.dataList.get(pos), fragment.actionType);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int pos) {
        return false;
    }
}
