/*
 * Dialog button that opens the detail screen for the platform just added. It passes productId as
 * id and platformName as name, then finishes the current screen.
 */
package com.taldeza.manage.ui.accountbook;

import android.os.Bundle;

import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.views.dialog.SweetAlertDialog;

class OpenPlatformDetailListener implements SweetAlertDialog.OnSweetClickListener {
    final AddNewNotRegularActivity activity;

    OpenPlatformDetailListener(AddNewNotRegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("id", activity.productId);
        bundle.putString("name", activity.platformName);
        ActivityUtils.startActivityWithBundle(activity.activity, PlatAccountHomeActivity.class, bundle);
        // finish() takes AddNewNotRegularActivity off the back stack, so pressing Back on the
        // detail screen does not return to this form.
        activity.finish();
    }
}
