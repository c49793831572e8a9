/*
 * Forwards a follow tap on a dynamic row to the fragment's followUser with the row's src_id and
 * its follow label. Article rows use ArticleFollowClickListener, which passes authorid instead.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;
import android.widget.TextView;

import com.taldeza.manage.bean.ManageDynamicData;

class RecommendListFollowClickListener implements View.OnClickListener {
    final RecommendListAdapter adapter;
    final ManageDynamicData data;
    final  TextView tvFollow;

    RecommendListFollowClickListener(RecommendListAdapter recommendListAdapter, ManageDynamicData data, TextView follow) {
        adapter = recommendListAdapter;
        this.data = data;
        tvFollow = follow;
    }

    @Override
    public void onClick( View view ) {
        adapter.fragment.followUser(adapter.fragment.activity, data.getSrc_id(), tvFollow);
    }
}
