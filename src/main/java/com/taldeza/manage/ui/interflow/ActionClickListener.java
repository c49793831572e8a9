/*
 * Click handler that opens ManageDynamicActivity through ActivityUtils with the detail activity's
 * moduleName.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.utils.ActivityUtils;

/**
 * 点击模块名进入该模块
 */
class ActionClickListener implements View.OnClickListener {
    final DynamicDetailActivity activity;

    ActionClickListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // moduleName is read at click time, so a value assigned after this listener was attached
        // is still used.
        ActivityUtils.startActivityWithKey(activity, ManageDynamicActivity.class, activity.moduleName);
    }
}
