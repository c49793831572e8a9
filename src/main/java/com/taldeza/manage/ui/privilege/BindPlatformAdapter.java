package com.taldeza.manage.ui.privilege;

import android.content.Context;

import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.BindData;

import java.util.List;

/**
 * 已绑定平台列表（item_bind_platform）
 */
class BindPlatformAdapter extends BaseRecyclerAdapter<BindData> {
    final BindPlatformActivity activity;

    BindPlatformAdapter(BindPlatformActivity activity, Context context, int layoutId, List<BindData> list) {
        super(context, layoutId, list);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, BindData data) {
    }
}
