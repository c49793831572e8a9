package com.taldeza.manage.ui.interflow;

import android.view.View;
import android.widget.TextView;

import com.taldeza.manage.bean.ManageDynamicData;

/**
 * Follow toggle for article rows, keyed by authorid rather than src_id.
 */
class ArticleFollowClickListener implements View.OnClickListener {
    final DynamicListAdapter2 adapter;
    final  ManageDynamicData data;
    final  TextView tvFollow;

    ArticleFollowClickListener(DynamicListAdapter2 dynamicListAdapter2, ManageDynamicData data, TextView follow) {
        adapter = dynamicListAdapter2;
        this.data = data;
        tvFollow = follow;
    }

    @Override
    public void onClick( View view ) {
        adapter.fragment.followUser(adapter.fragment.activity, data.getAuthorid(), tvFollow);
    }
}
