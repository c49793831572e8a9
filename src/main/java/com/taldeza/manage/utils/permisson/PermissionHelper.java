/*
 * Checks a set of permissions against the wrapped Activity and reports whether any of them still
 * needs to be requested.
 */
package com.taldeza.manage.utils.permisson;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 权限检查
 */
public class PermissionHelper {

    private final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    // 有未授予的权限时返回 true，需要去申请
    public boolean checkAndRequest(String[] permissions) {
        // Stops at the first permission that is not granted; an empty array returns false, meaning
        // nothing needs requesting.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
