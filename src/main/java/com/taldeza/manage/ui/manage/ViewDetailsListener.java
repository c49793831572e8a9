/*
 * Sheet item listener that opens JumpGotoActivity from parent.activity.activity, passing the
 * details activity's platformName and panicBuyingFlag, whatever item index is passed.
 */
package com.taldeza.manage.ui.manage;

import com.taldeza.manage.ui.platform.JumpGotoActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.views.ActionSheetDialog;

class ViewDetailsListener implements ActionSheetDialog.ActionSheetItemListener {
    final FirstInvestCheckCallback parent;

    ViewDetailsListener(FirstInvestCheckCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(int which) {
        ActivityUtils.startActivityWithIdName(parent.activity.activity, JumpGotoActivity.class, parent.activity.platformName, parent.activity.panicBuyingFlag);
    }
}
