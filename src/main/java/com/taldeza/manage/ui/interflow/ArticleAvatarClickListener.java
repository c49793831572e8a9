/*
 * Opens the profile page of an article row's author when its avatar is tapped.
 * RecommendListAdapter attaches it to non-zero-type rows and keys it on authorid, while type-0
 * rows use src_id.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.utils.ActivityUtils;

class ArticleAvatarClickListener implements View.OnClickListener {
    final RecommendListAdapter adapter;
    final  ManageDynamicData data;

    ArticleAvatarClickListener(RecommendListAdapter recommendListAdapter, ManageDynamicData data) {
        adapter = recommendListAdapter;
        this.data = data;
    }

    @Override
    public void onClick( View view ) {
        ActivityUtils.startPersonHomePage(adapter.fragment.activity, data.getAuthorid());
    }
}
