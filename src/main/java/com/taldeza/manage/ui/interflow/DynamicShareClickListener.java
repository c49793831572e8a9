/*
 * Click handler that shares a list item by passing the fragment's activity, its current listType
 * and the whole item data to AppUtils.shareDynamic.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.utils.AppUtils;

class DynamicShareClickListener implements View.OnClickListener {
    final DynamicListAdapter owner;
    final ManageDynamicData data;

    DynamicShareClickListener(DynamicListAdapter adapter, ManageDynamicData manageDynamicData) {
        super();
        this.owner = adapter;
        this.data = manageDynamicData;
    }

    @Override
    public void onClick(View v) {
        AppUtils.shareDynamic(this.owner.fragment.activity, this.owner.fragment.listType, this.data);
    }
}
