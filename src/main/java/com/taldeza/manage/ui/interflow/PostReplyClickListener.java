/*
 * Handles the like icon tap for actionType 1 home page posts by sending a short recommendation
 * with the entry's tid, author id, the tapped view and the actionType read at tap time, with no
 * praised check.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.utils.AppUtils;

class PostReplyClickListener implements View.OnClickListener {
    final HomePagePostAdapter adapter;
    final ManageDynamicData entryData;

    @Override
    public void onClick(View view) {
        AppUtils.recommendItemShort(adapter.fragment.activity, entryData.getTid(), entryData.getAuthorid(), view, adapter.fragment.actionType);
    }

    PostReplyClickListener(HomePagePostAdapter homepagepostadapter, ManageDynamicData managedynamicdata) {
        adapter = homepagepostadapter;
        entryData = managedynamicdata;
    }
}
