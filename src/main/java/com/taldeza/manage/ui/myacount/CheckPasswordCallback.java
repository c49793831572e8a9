/*
 * Handles the server's answer to a password check made by UnlockGesturePasswordActivity. A state
 * of "0" opens a dialog that offers to clear or reset the lock gesture. Each choice is handled by
 * its own listener, which reaches the activity through this callback. Any other state shows the
 * server's message in an alert.
 */
package com.taldeza.manage.ui.myacount;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.views.dialog.SweetAlertDialog;

import java.io.IOException;

class CheckPasswordCallback implements HttpCallback {

    @Override
    public void onSuccess(String result) {
        JSONObject jo = JSON.parseObject(result);

        if (jo.getString("state").equals("0")) {
            SweetAlertDialog pDialog = new SweetAlertDialog(activity.activity, 2);
            pDialog.setTitleText("请选择相应操作");
            pDialog.showCancelButton(true)
                    .setCancelText("清除锁屏密码")
                    .setCancelClickListener(new ClearGestureClickListener(this))
                    .setConfirmText("重设锁屏密码")
                    .setConfirmClickListener(new ResetGestureClickListener(this))
                    .show();
        } else {
            activity.showAlert(jo.getString("msg"));
        }
    }

    @Override
    public void onError(IOException exception) {

    }

    CheckPasswordCallback(UnlockGesturePasswordActivity activity) {
        this.activity = activity;
    }

    final UnlockGesturePasswordActivity activity;

}
