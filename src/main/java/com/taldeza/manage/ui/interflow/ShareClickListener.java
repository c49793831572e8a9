/*
 * Shares a follow feed entry through AppUtils.shareDynamic, passing the entry and the type
 * captured at bind time, which separates type 0 entries from all other types.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.utils.AppUtils;

class ShareClickListener implements View.OnClickListener {
    final FollowDynamicAdapter adapter;
    final ManageDynamicData data;
    final int type;

    @Override
    public void onClick(View view) {
        AppUtils.shareDynamic(adapter.fragment.activity, type, data);
    }

    ShareClickListener(FollowDynamicAdapter followdynamicadapter, int i, ManageDynamicData managedynamicdata) {
        adapter = followdynamicadapter;
        type = i;
        data = managedynamicdata;
    }
}
