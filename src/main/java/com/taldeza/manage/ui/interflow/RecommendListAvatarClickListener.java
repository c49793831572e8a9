/*
 * Opens the profile of a dynamic row's poster when its avatar is tapped, or its user name, which
 * forwards here. Dynamic rows are keyed by src_id; article rows use ArticleAvatarClickListener
 * with authorid.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.utils.ActivityUtils;

//头像点击事件
class RecommendListAvatarClickListener implements View.OnClickListener {
    final RecommendListAdapter adapter;
    final  ManageDynamicData data;

    RecommendListAvatarClickListener(RecommendListAdapter recommendListAdapter, ManageDynamicData data) {
        adapter = recommendListAdapter;
        this.data = data;
    }

    @Override
    public void onClick( View view ) {
        ActivityUtils.startPersonHomePage(adapter.fragment.activity, data.getSrc_id());
    }
}
