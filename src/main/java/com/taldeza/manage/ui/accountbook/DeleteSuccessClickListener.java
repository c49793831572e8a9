package com.taldeza.manage.ui.accountbook;

import android.app.Activity;
import android.os.Bundle;

import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.views.dialog.SweetAlertDialog;

/**
 * Confirm handler for a successful delete. It closes the platform sort screen, if it is on the
 * stack, and then the form, and brings back the platform account page, which reloads.
 */
class DeleteSuccessClickListener implements SweetAlertDialog.OnSweetClickListener {
    final NotRegularDeleteCallback deleteCallback;

    DeleteSuccessClickListener(NotRegularDeleteCallback callback) {
        deleteCallback = callback;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        // Back to the platform page (singleTask): the deleted record's detail above it closes and the page reloads.
        Bundle bundle = new Bundle();
        bundle.putString("id", deleteCallback.activity.productId);
        bundle.putString("name", deleteCallback.activity.platformName);
        // The sort screen may not be on the stack, so null is expected and is skipped.
        Activity activity = ActivityStack.getInstance().getActivity(SortPlatformActvity.class);
        if (activity != null)
            activity.finish();
        ActivityUtils.startActivityWithBundle(deleteCallback.activity.activity, PlatAccountHomeActivity.class, bundle);
        deleteCallback.activity.finish();
    }
}
