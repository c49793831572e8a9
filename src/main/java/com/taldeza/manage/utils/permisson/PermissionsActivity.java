/*
 * Asks the system for the permissions passed to start, then finishes with a result code for the
 * caller's onActivityResult. The caller launches it with its own requestCode. The screen makes one
 * request, and the permission callback decides whether the result is granted or denied.
 */
package com.taldeza.manage.utils.permisson;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

/**
 * 申请权限的透明页面，结果以 resultCode 返回：授予 PERMISSIONS_GRANTED，拒绝 PERMISSIONS_DENIED；
 * 都不是 RESULT_OK，免得调用方把它当成同一 requestCode 的别的结果（如裁剪）
 */
public class PermissionsActivity extends Activity {

    private static final String EXTRA_PERMISSIONS = "permissions";
    private static final int PERMISSIONS_GRANTED = 0; // 授予
    private static final int PERMISSIONS_DENIED = 1; // 拒绝

    public static void start(Activity activity, int requestCode, String[] permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Denied is set first because the default result, RESULT_CANCELED, is 0 and would read as
        // PERMISSIONS_GRANTED if the screen closed before the callback arrived.
        setResult(PERMISSIONS_DENIED);
        ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults counts as denied. Otherwise a single entry that is not granted is
        // enough to deny.
        int result = grantResults.length == 0 ? PERMISSIONS_DENIED : PERMISSIONS_GRANTED;
        for (int grant : grantResults) {
            if (grant != PackageManager.PERMISSION_GRANTED) {
                result = PERMISSIONS_DENIED;
            }
        }
        setResult(result);
        finish();
    }
}
