/*
 * Opens the personal home page of a list item's source. It passes src_id rather than the author id
 * to ActivityUtils.startPersonHomePage, with the fragment's activity.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.utils.ActivityUtils;

class SourceOpenClickListener implements View.OnClickListener {
    final DynamicListAdapter owner;
    final ManageDynamicData data;

    SourceOpenClickListener(DynamicListAdapter adapter, ManageDynamicData manageDynamicData) {
        super();
        this.owner = adapter;
        this.data = manageDynamicData;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.startPersonHomePage(this.owner.fragment.activity, this.data.getSrc_id());
    }
}
