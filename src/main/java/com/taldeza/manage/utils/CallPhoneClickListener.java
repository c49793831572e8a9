/*
 * Dialog button handler that places a direct call to a fixed number. It starts the ACTION_CALL
 * intent only when CALL_PHONE is already granted; otherwise it goes through the activity's
 * permission helper.
 */
package com.taldeza.manage.utils;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;

import com.taldeza.manage.base.BaseActivity;
import com.taldeza.manage.utils.permisson.PermissionsActivity;
import com.taldeza.manage.views.dialog.SweetAlertDialog;

final class CallPhoneClickListener implements SweetAlertDialog.OnSweetClickListener {
    final BaseActivity activity;
    final String[] permissions;

    CallPhoneClickListener(BaseActivity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        Uri data = Uri.parse("tel:4000000000");
        Intent intent = new Intent(Intent.ACTION_CALL, data);

        // ACTION_CALL dials without a confirmation screen, so the platform requires CALL_PHONE. On
        // this path the intent is never started, so the user has to press again after granting.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // PermissionsActivity opens, with request code 0, only when checkAndRequest returns
            // true for the stored permissions.
            if (activity.permissionHelper.checkAndRequest(permissions)) {
                PermissionsActivity.start(activity, 0, permissions);
            }
        } else {
            activity.startActivity(intent);
        }
    }
}
