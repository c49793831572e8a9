/*
 * On a like tap for a follow feed entry of nonzero type, sends a short recommendation with the
 * entry's tid, author id, the tapped view and the type; unlike FollowPraiseClickListener, it
 * checks no praised flag first.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.utils.AppUtils;

class FollowAuthorPraiseClickListener implements View.OnClickListener {
    final FollowDynamicAdapter adapter;
    final ManageDynamicData data;
    final int type;

    @Override
    public void onClick(View view) {
        AppUtils.recommendItemShort(adapter.fragment.activity, data.getTid(), data.getAuthorid(), view, type);
    }

    FollowAuthorPraiseClickListener(FollowDynamicAdapter followdynamicadapter, ManageDynamicData managedynamicdata, int i) {
        adapter = followdynamicadapter;
        data = managedynamicdata;
        type = i;
    }
}
