/*
 * Click handler that opens the personal home page of a list item's author. It passes the
 * fragment's activity and the item's author id to ActivityUtils.startPersonHomePage.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.utils.ActivityUtils;

class AuthorOpenClickListener implements View.OnClickListener {
    final DynamicListAdapter owner;
    final ManageDynamicData data;

    AuthorOpenClickListener(DynamicListAdapter adapter, ManageDynamicData manageDynamicData) {
        super();
        this.owner = adapter;
        this.data = manageDynamicData;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.startPersonHomePage(this.owner.fragment.activity, this.data.getAuthorid());
    }
}
