/*
 * Shares a home page post through AppUtils.shareDynamic, passing the entry and the fragment's
 * actionType as read at tap time, the value HomePagePostAdapter uses to choose between the entry's
 * two field sets.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.utils.AppUtils;

class PostShareClickListener implements View.OnClickListener {
    final HomePagePostAdapter adapter;
    final ManageDynamicData entryData;

    @Override
    public void onClick(View view) {
        AppUtils.shareDynamic(adapter.fragment.activity, adapter.fragment.actionType, entryData);
    }

    PostShareClickListener(HomePagePostAdapter homepagepostadapter, ManageDynamicData managedynamicdata) {
        adapter = homepagepostadapter;
        entryData = managedynamicdata;
    }
}
