/*
 * Tapping a recommended user's avatar opens that user's personal home page, using the fragment's
 * activity and the uid from the bound RecommendBean.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.bean.FlowData;
import com.taldeza.manage.utils.ActivityUtils;

class RecommendAvatarClickListener implements View.OnClickListener {
    final RecommendAdapter adapter;
    final FlowData.RecommendBean data;

    RecommendAvatarClickListener(RecommendAdapter this$1, FlowData.RecommendBean recommendBean) {
        super();
        this.adapter = this$1;
        this.data = recommendBean;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.startPersonHomePage(this.adapter.fragment.activity, this.data.getUid());
    }
}
