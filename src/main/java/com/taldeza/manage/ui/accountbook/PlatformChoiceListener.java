/*
 * Handles the platform-based record type. With exactly one platform it opens
 * AddNewNotStretchActivity for that platform at once. Otherwise it lists every platform's name in
 * an action sheet, and each item opens that activity for its own platform.
 */
package com.taldeza.manage.ui.accountbook;

import android.os.Bundle;

import com.taldeza.manage.bean.CurrentPlatformData;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.views.ActionSheetDialog;
import com.taldeza.manage.views.dialog.SweetAlertDialog;

import java.util.List;

class PlatformChoiceListener implements SweetAlertDialog.OnSweetClickListener {
    final PlatAccountTypeCallback owner;
    /**
     * Raw list of CurrentPlatformData, cast on each read; PlatAccountTypeCallback only creates
     * this listener when the list is non-empty.
     */
    final List platforms;
    PlatformChoiceListener(PlatAccountTypeCallback owner, List platforms) {
        this.owner = owner;
        this.platforms = platforms;
    }
    @Override
    public void onClick(SweetAlertDialog t) {
        t.dismiss();
        // For a single platform the bundle is built here, and it must keep the same keys as
        // PlatformItemListener's: alive_id as an int and the rest as strings.
        if (platforms.size() == 1) {
            //只有一个平台，直接进入
            Bundle bundle = new Bundle();
            bundle.putString("id", ((CurrentPlatformData) platforms.get(0)).getId());
            bundle.putString("company_id", owner.activity.companyId);
            bundle.putString("company_name", owner.activity.extraLabel);
            bundle.putString("name", ((CurrentPlatformData) platforms.get(0)).getName());
            bundle.putString("last_rate", ((CurrentPlatformData) platforms.get(0)).getLast_rate());
            bundle.putInt("alive_id", ((CurrentPlatformData) platforms.get(0)).getAlive_id());
            ActivityUtils.startActivityWithBundle(owner.activity.activity, AddNewNotStretchActivity.class, bundle);
        } else {
            //展示可选的平台
            ActionSheetDialog actionSheet = new ActionSheetDialog(owner.activity.activity);
            actionSheet.init().setCancelable(true).setCanceledOnTouchOutside(true);
            for (int i = 0; i < platforms.size(); i++) {
                // Each item listener gets its own platform object, so a tap needs no position
                // lookup.
                CurrentPlatformData targetPlatform = (CurrentPlatformData) platforms.get(i);
                actionSheet.addItem(((CurrentPlatformData) platforms.get(i)).getName(), ActionSheetDialog.ActionSheetDialogColor.Blue, new PlatformItemListener(this, targetPlatform));
            }
            actionSheet.show();
        }
    }
}
