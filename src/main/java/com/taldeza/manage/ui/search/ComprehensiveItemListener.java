/*
 * Opens the detail screen for a tapped row of the comprehensive search results. It looks the row
 * up by position in the fragment's relevantNewsData list and passes the row's id along; long
 * presses are left unhandled.
 */
package com.taldeza.manage.ui.search;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;
import com.taldeza.manage.bean.CompreData;
import com.taldeza.manage.ui.interflow.DynamicDetailActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;

class ComprehensiveItemListener implements OnItemClickListener {
    final ComprehensiveSearchFragment fragment;

    ComprehensiveItemListener(ComprehensiveSearchFragment comprehensiveSearchFragment) {
        this.fragment = comprehensiveSearchFragment;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        // Taps that AppUtils.isFastDoubleClick reports as a fast repeat are ignored, so a quick
        // double tap does not open the screen twice.
        if (!AppUtils.isFastDoubleClick()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 15);
            // The position indexes relevantNewsData directly, so that list must be the one the
            // clicked adapter shows; each element is cast to CompreData.
            bundle.putString("tid", ((CompreData) fragment.relevantNewsData.get(position)).getId());
            ActivityUtils.startActivityWithBundle(fragment.activity, DynamicDetailActivity.class, bundle);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
