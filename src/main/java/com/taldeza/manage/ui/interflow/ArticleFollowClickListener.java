/*
 * Forwards a follow tap on an article row to the fragment's followUser. It passes the row's
 * authorid and the follow label, so the request's result can update that same label.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;
import android.widget.TextView;

import com.taldeza.manage.bean.ManageDynamicData;

class ArticleFollowClickListener implements View.OnClickListener {
    final RecommendListAdapter adapter;
    final  ManageDynamicData data;
    final  TextView tvFollow;

    ArticleFollowClickListener(RecommendListAdapter recommendListAdapter, ManageDynamicData data, TextView follow) {
        adapter = recommendListAdapter;
        this.data = data;
        tvFollow = follow;
    }

    @Override
    public void onClick( View view ) {
        adapter.fragment.followUser(adapter.fragment.activity, data.getAuthorid(), tvFollow);
    }
}
