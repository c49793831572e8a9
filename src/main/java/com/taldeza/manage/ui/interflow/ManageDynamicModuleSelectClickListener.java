/*
 * Click handler that toggles ManageDynamicActivity's module selector view open or closed.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

class ManageDynamicModuleSelectClickListener implements View.OnClickListener {
    final ManageDynamicActivity activity;


    ManageDynamicModuleSelectClickListener(ManageDynamicActivity target) {
        this.activity = target;
    }

    @Override
    public void onClick(View v) {
        activity.interFlowModuleSelectView.toggle();
    }
}
