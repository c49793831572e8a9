/*
 * Click handler in ManageDynamicActivity that hides the module selector when it is shown. Taps
 * flagged by AppUtils.isFastDoubleClick are ignored, and this handler never opens the selector.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.utils.AppUtils;

class ManageDynamicModuleToggleClickListener implements View.OnClickListener {
    final ManageDynamicActivity activity;


    ManageDynamicModuleToggleClickListener(ManageDynamicActivity target) {
        this.activity = target;
    }

    @Override
    public void onClick(View v) {
        if (!AppUtils.isFastDoubleClick()) {
            if (activity.interFlowModuleSelectView.isModuleShown()) {
                activity.interFlowModuleSelectView.hide();
            }
        }
    }
}
