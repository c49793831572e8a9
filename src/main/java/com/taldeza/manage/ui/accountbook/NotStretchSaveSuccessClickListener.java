/*
 * Confirm handler for the save-success dialog of AddNewNotStretchActivity: it dismisses the
 * dialog, opens PlatAccountHomeActivity, closes SortPlatformActvity if it is on the stack, and
 * finishes the form.
 */
package com.taldeza.manage.ui.accountbook;

import android.app.Activity;
import android.os.Bundle;

import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.views.dialog.SweetAlertDialog;

class NotStretchSaveSuccessClickListener implements SweetAlertDialog.OnSweetClickListener {
    final AddNewNotStretchActivity activity;

    NotStretchSaveSuccessClickListener(AddNewNotStretchActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        Bundle bundle = new Bundle();
        dialog.dismiss();
        // The home screen's id comes from companyId here, where the not-regular form passes
        // productId.
        bundle.putString("id", activity.companyId);
        ActivityUtils.startActivityWithBundle(activity.activity, PlatAccountHomeActivity.class, bundle);
        Activity sortActivity = ActivityStack.getInstance().getActivity(SortPlatformActvity.class);
        if (sortActivity != null)
            sortActivity.finish();
        activity.finish();
    }
}
