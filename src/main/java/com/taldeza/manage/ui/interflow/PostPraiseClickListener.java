/*
 * Handles a like tap on a home page post in actionType 0 rows by sending a short recommendation
 * with the entry's id, author id, the tapped view and the fragment's current actionType.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.R;
import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.utils.AppUtils;

class PostPraiseClickListener implements View.OnClickListener {
    final HomePagePostAdapter adapter;
    final ManageDynamicData entryData;

    @Override
    public void onClick(View view) {
        // Only ispraised 2 is blocked, with a toast; any other value sends the recommendation.
        if (entryData.getIspraised() == 2)
            adapter.fragment.showToastRes(R.string.comment_like);
        else
            AppUtils.recommendItemShort(adapter.fragment.activity, entryData.getId(), entryData.getAuthorid(), view, adapter.fragment.actionType);
    }

    PostPraiseClickListener(HomePagePostAdapter homepagepostadapter, ManageDynamicData managedynamicdata) {
        adapter = homepagepostadapter;
        entryData = managedynamicdata;
    }
}
