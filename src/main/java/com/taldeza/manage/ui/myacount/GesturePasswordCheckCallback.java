/*
 * Handles the server's reply to a gesture-password check on the security screen and sends the user
 * to the matching gesture screen. On state "0", the activity's csbMode and the helper's lock flag
 * decide between the unlock and create screens. Any other state shows the server's msg as a toast.
 */
package com.taldeza.manage.ui.myacount;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.Md5Utils;
import com.taldeza.manage.utils.PreferenceUtils;

import java.io.IOException;

class GesturePasswordCheckCallback implements HttpCallback {
    final SecurityActivity activity;

    GesturePasswordCheckCallback(SecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        JSONObject result = JSON.parseObject(data);
        if (result.getString("state").equals("0")) {
            // Any csbMode other than "0" always opens the create screen, whatever the lock state
            // is.
            if (this.activity.csbMode.equals("0")) {
                if (this.activity.gestureHelper.isLockEnabled()) {
                    // Before the unlock screen opens, the MD5 of "no" is stored under the MD5 of
                    // "protected".
                    PreferenceUtils.putString(this.activity.activity, Md5Utils.getStringMd5("protected"), Md5Utils.getStringMd5("no"));
                    ActivityUtils.startActivity(this.activity.activity, UnlockGesturePasswordActivity.class);
                } else if (!this.activity.gestureHelper.isLockEnabled()) {
                    ActivityUtils.startActivity(this.activity.activity, CreateGesturePasswordActivity.class);
                }

            } else {
                ActivityUtils.startActivity(this.activity.activity, CreateGesturePasswordActivity.class);
            }
        } else {
            this.activity.showToast(result.getString("msg"));
        }
    }

    /**
     * A network failure is ignored, so no toast appears and nothing opens.
     */
    @Override
    public void onError(IOException exception) {
    }
}
