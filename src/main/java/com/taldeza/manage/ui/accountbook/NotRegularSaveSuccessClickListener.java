/*
 * Confirm handler for the save-success dialog of AddNewNotRegularActivity: it dismisses the
 * dialog, opens PlatAccountHomeActivity with the product id, closes SortPlatformActvity if it is
 * on the stack, then finishes the form.
 */
package com.taldeza.manage.ui.accountbook;

import android.app.Activity;
import android.os.Bundle;

import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.views.dialog.SweetAlertDialog;

class NotRegularSaveSuccessClickListener implements SweetAlertDialog.OnSweetClickListener {
    final AddNewNotRegularActivity activity;

    NotRegularSaveSuccessClickListener(AddNewNotRegularActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("id", activity.productId);
        // Only id is passed here, while the delete path also passes name.
        ActivityUtils.startActivityWithBundle(activity.activity, PlatAccountHomeActivity.class, bundle);
        Activity sortActivity = ActivityStack.getInstance().getActivity(SortPlatformActvity.class);
        if (sortActivity != null)
            sortActivity.finish();
        // The form finishes last, after the home screen has been started.
        activity.finish();
    }
}
