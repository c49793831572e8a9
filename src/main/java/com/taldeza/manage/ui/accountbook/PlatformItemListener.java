/*
 * Opens AddNewNotStretchActivity for the platform chosen in the action sheet. The bundle combines
 * that platform's id, name, last_rate and alive_id with the company id and name read from the
 * PlatAccountHomeActivity reached through owner.owner.
 */
package com.taldeza.manage.ui.accountbook;

import android.os.Bundle;

import com.taldeza.manage.bean.CurrentPlatformData;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.views.ActionSheetDialog;

class PlatformItemListener implements ActionSheetDialog.ActionSheetItemListener {
    final PlatformChoiceListener owner;
    final CurrentPlatformData platform;
    PlatformItemListener(PlatformChoiceListener owner, CurrentPlatformData platform) {
        this.owner = owner;
        this.platform = platform;
    }
    @Override
    public void onItemClick(int position) {

        Bundle bundle = new Bundle();
        bundle.putString("id", platform.getId());
        bundle.putString("company_id", owner.owner.activity.companyId);
        bundle.putString("company_name", owner.owner.activity.extraLabel);
        bundle.putString("name", platform.getName());
        bundle.putString("last_rate", platform.getLast_rate());
        bundle.putInt("alive_id", platform.getAlive_id());
        ActivityUtils.startActivityWithBundle(owner.owner.activity.activity, AddNewNotStretchActivity.class, bundle);

    }
}
