/*
 * Opens the detail screen for a home page post when its comment view is tapped, passing the entry
 * and the fragment's actionType as read at tap time, not at bind time.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.bean.ManageDynamicData;

class PostCommentClickListener implements View.OnClickListener {
    final HomePagePostAdapter adapter;
    final ManageDynamicData entryData;

    @Override
    public void onClick(View view) {
        adapter.fragment.openDetail(entryData, adapter.fragment.actionType);
    }

    PostCommentClickListener(HomePagePostAdapter homepagepostadapter, ManageDynamicData managedynamicdata) {
        adapter = homepagepostadapter;
        entryData = managedynamicdata;
    }
}
