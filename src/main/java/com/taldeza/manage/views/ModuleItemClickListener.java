/*
 * Handles taps in InterFlowModuleSelectView's module list. It hides that view and opens
 * ManageDynamicActivity with the tapped module's string as the key.
 */
package com.taldeza.manage.views;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;
import com.taldeza.manage.ui.interflow.ManageDynamicActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;

/**
 * 点击版块：收起版块面板，打开该版块的动态列表
 */
class ModuleItemClickListener implements OnItemClickListener {
    final InterFlowModuleSelectView owner;

    ModuleItemClickListener(InterFlowModuleSelectView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        // Taps for which AppUtils.isFastDoubleClick returns true are ignored.
        if (!AppUtils.isFastDoubleClick()) {
            owner.hide();
            // The owner's context must be an Activity, or the cast throws; position indexes
            // owner.moduleList directly.
            ActivityUtils.startActivityWithKey((Activity) owner.getContext(), ManageDynamicActivity.class,
                    owner.moduleList.get(position).getStr());
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        // Long presses are not consumed.
        return false;
    }
}
