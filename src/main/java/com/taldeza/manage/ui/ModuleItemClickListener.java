/*
 * Opens ManageDynamicActivity for the tapped module and passes that module's string as the key;
 * long presses are not consumed.
 */
package com.taldeza.manage.ui;

import android.view.View;
import android.view.ViewGroup;

import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;
import com.taldeza.manage.ui.interflow.ManageDynamicActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;

class ModuleItemClickListener implements OnItemClickListener {
    final PlateActivity activity;

    ModuleItemClickListener(PlateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        // A tap that AppUtils reports as a fast double click is ignored, so a quick double tap
        // opens only one screen.
        if (!AppUtils.isFastDoubleClick()) {
            // position indexes activity.modules, so the adapter must show that same list in the
            // same order.
            ActivityUtils.startActivityWithKey(activity, ManageDynamicActivity.class, activity.modules.get(position).getStr());
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        return false;
    }
}
