package com.taldeza.manage.ui.accountbook;

import android.app.Activity;

import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.views.dialog.SweetAlertDialog;

class FinishSortActivityListener implements SweetAlertDialog.OnSweetClickListener {
    final AddNewNotRegularActivity activity;

    FinishSortActivityListener(AddNewNotRegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Clears the form, then closes the platform picker if it is still on the stack.
        // getActivity returns null when it is not.
        activity.clearForm();
        Activity sortPlatformActvity = ActivityStack.getInstance().getActivity(SortPlatformActvity.class);
        if (sortPlatformActvity != null) {
            sortPlatformActvity.finish();
        }
        sweetAlertDialog.dismiss();
    }
}
