package com.taldeza.manage.ui.privilege;

import android.content.Context;

import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.abslistview.CommonAdapter;
import com.taldeza.manage.bean.TradesData;

import java.util.List;

/**
 * 直投交易列表（item_sunk_platform）
 */
class TradesAdapter extends CommonAdapter<TradesData> {
    final FinishPrivilegeFragment fragment;

    TradesAdapter(FinishPrivilegeFragment fragment, Context context, int layoutId, List<TradesData> list) {
        super(context, layoutId, list);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, TradesData data) {
    }
}
