/*
 * Follow button handler for a recommended user: it calls the fragment's followUser with the user's
 * uid. The clicked view is cast to TextView, so the follow button must be one.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;
import android.widget.TextView;

import com.taldeza.manage.bean.FlowData;

class RecommendFollowClickListener implements View.OnClickListener {
    final RecommendAdapter adapter;
    final FlowData.RecommendBean data;

    RecommendFollowClickListener(RecommendAdapter this$1, FlowData.RecommendBean recommendBean) {
        super();
        this.adapter = this$1;
        this.data = recommendBean;
    }

    @Override
    public void onClick(View v) {
        this.adapter.fragment.followUser(this.adapter.fragment.activity, this.data.getUid(), (TextView) v);
    }
}
