package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.utils.ActivityUtils;

//头像点击事件
class UserAvatarClickListener2 implements View.OnClickListener {
    final RecommendListAdapter adapter;
    final  ManageDynamicData data;

    UserAvatarClickListener2(RecommendListAdapter recommendListAdapter, ManageDynamicData data) {
        adapter = recommendListAdapter;
        this.data = data;
    }

    @Override
    public void onClick( View view ) {
        ActivityUtils.startPersonHomePage(adapter.fragment.activity, data.getSrc_id());
    }
}
