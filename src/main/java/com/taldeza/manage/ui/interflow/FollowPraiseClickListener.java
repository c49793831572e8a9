/*
 * Handles a like tap on a type 0 follow feed entry by sending a short recommendation with the
 * entry's id, author id, the tapped view and the type.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.R;
import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.utils.AppUtils;

class FollowPraiseClickListener implements View.OnClickListener {
    final FollowDynamicAdapter adapter;
    final ManageDynamicData data;
    final int type;

    @Override
    public void onClick(View view) {
        // Only ispraised 2 is blocked, with a toast; any other value, including 1, sends the
        // recommendation.
        if (data.getIspraised() == 2)
            adapter.fragment.showToastRes(R.string.comment_like);
        else
            AppUtils.recommendItemShort(adapter.fragment.activity, data.getId(), data.getAuthorid(), view, type);
    }

    FollowPraiseClickListener(FollowDynamicAdapter followdynamicadapter, ManageDynamicData managedynamicdata, int i) {
        adapter = followdynamicadapter;
        data = managedynamicdata;
        type = i;
    }
}
