/*
 * Shares a feed row when its share area is tapped. It hands AppUtils.shareDynamic the row's type
 * and the data object captured at bind time; one listener class serves both row kinds.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.utils.AppUtils;

class RecommendListShareClickListener implements View.OnClickListener {
    final RecommendListAdapter adapter;
    final  int type;
    final  ManageDynamicData data;

    RecommendListShareClickListener(RecommendListAdapter recommendListAdapter, int type, ManageDynamicData data) {
        adapter = recommendListAdapter;
        this.type = type;
        this.data = data;
    }

    @Override
    public void onClick( View view ) {
        AppUtils.shareDynamic(adapter.fragment.activity, type, data);
    }
}
