/*
 * Confirm handler that dismisses the dialog and opens AddNewNotRegularActivity with the stored
 * platform's repay_day, id and name in a Bundle.
 */
package com.taldeza.manage.ui.accountbook;

import android.os.Bundle;

import com.taldeza.manage.bean.FindPlatformData;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.views.dialog.SweetAlertDialog;

class NotRegularConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    final SortPlatformActvity sortActivity;
    final FindPlatformData platform;

    NotRegularConfirmListener(SortPlatformActvity sortActivity, FindPlatformData platform) {
        this.sortActivity = sortActivity;
        this.platform = platform;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {

        sweetAlertDialog.dismiss();
        // These three keys are the whole Bundle; the platform id travels under "id", not
        // "company_id" as in the product screens.
        Bundle bundle = new Bundle();
        bundle.putString("repay_day", platform.getRepay_day());
        bundle.putString("id", platform.getId());
        bundle.putString("name", platform.getName());
        ActivityUtils.startActivityWithBundle(sortActivity.activity, AddNewNotRegularActivity.class, bundle);
    }
}
