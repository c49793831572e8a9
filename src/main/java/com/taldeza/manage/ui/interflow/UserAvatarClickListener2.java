package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.utils.ActivityUtils;

//头像点击事件
class UserAvatarClickListener2 implements View.OnClickListener {
    final DynamicListAdapter2 adapter;
    final  ManageDynamicData data;

    UserAvatarClickListener2(DynamicListAdapter2 dynamicListAdapter2, ManageDynamicData data) {
        adapter = dynamicListAdapter2;
        this.data = data;
    }

    @Override
    public void onClick( View view ) {
        ActivityUtils.startPersonHomePage(adapter.fragment.activity, data.getSrc_id());
    }
}
